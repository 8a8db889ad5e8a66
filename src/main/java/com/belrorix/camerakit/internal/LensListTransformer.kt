/*
 * Passes each lens through every processor in order, each receiving the previous output and the
 * resolver's value for its key. The results are wrapped by MaybeJust.e, and an empty list returns
 * MaybeEmpty.a.
 */
package com.belrorix.camerakit.internal

class LensListTransformer(
    @JvmField val processors: LensProcessorSet,
) : Mapper<List<LensData>, Any> {

    override fun apply(lenses: List<LensData>): Any {
        if (lenses.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return MaybeEmpty.a as Maybe<List<LensData>>
        }
        return MaybeJust.e(lenses.map { originalLens ->
            var processedLens = originalLens
            for (processor in processors.lensProcessors) {
                val lensId = processor.keyOf(processedLens)
                // A null key skips that processor.
                if (lensId != null) {
                    processedLens = processor.process(processedLens, processors.resolver.resolve(lensId))
                }
            }
            processedLens
        })
    }
}
