package com.belrorix.camerakit.internal

import androidx.core.util.Pools

/** Audio input frames handed back after use, taken again before a new one is made. */
object FrameRecycler {
    @JvmField
    val pool = Pools.SynchronizedPool<Any>(8)
}
