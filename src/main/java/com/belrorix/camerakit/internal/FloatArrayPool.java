package com.belrorix.camerakit.internal;

import androidx.core.util.Pools;

// Scratch 4x4 matrices, taken with obtain and handed back with recycle.
public final class FloatArrayPool {
    private static final Pools.SynchronizedPool<float[]> POOL = new Pools.SynchronizedPool<>(4);

    private FloatArrayPool() {}

    public static float[] obtain() {
        float[] array = POOL.acquire();
        return array != null ? array : new float[16];
    }

    public static void recycle(float[] array) {
        POOL.release(array);
    }
}
