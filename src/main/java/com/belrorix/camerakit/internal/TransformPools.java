package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

// The pool TransformRequests are taken from and returned to.
public final class TransformPools {
    public static final Pools.SynchronizedPool<TransformRequest> POOL = new Pools.SynchronizedPool<>(4);

    private TransformPools() {}
}
