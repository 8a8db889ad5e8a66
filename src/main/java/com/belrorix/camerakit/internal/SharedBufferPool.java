/*
 * Holds one process-wide synchronized pool that keeps at most 4 released instances.
 */
package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

public abstract class SharedBufferPool {
    public static final Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(4);
}
