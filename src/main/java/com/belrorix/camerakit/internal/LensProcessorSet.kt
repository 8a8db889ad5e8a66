package com.belrorix.camerakit.internal

/** The processors a lens list goes through, and the resolver giving each processor its value. */
class LensProcessorSet(
    @JvmField val lensProcessors: Iterable<Processor>,
    @JvmField val resolver: Resolver,
) {

    /** Rewrites a lens with the value resolved for the lens's key; a null key skips it. */
    interface Processor {
        fun keyOf(lens: LensData): Any?

        fun process(lens: LensData, value: Any?): LensData
    }

    fun interface Resolver {
        fun resolve(key: Any): Any?
    }
}
