/*
 * Lets Consumer callbacks react to one subtype of a lens repository result, carousel event or
 * processor event. Each helper is an is-check on the receiver that calls the callback with the
 * smart-cast value and otherwise does nothing. Callers can therefore chain several helpers on the
 * same object, and only the ones whose type matches fire. JvmName makes them reachable from Java
 * as static methods of a Lenses class, with the receiver as the first argument.
 */
@file:JvmName("Lenses")

package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.CollectionUtils

/** Lens group ID of bundled lenses. */
const val LENS_GROUP_ID_BUNDLED: String = "com.belrorix.camerakit.lenses.bundled"

/** @see LensesComponent.Repository.Result.Some.lenses */
fun LensesComponent.Repository.Result.whenHasSome(
    callback: Consumer<List<LensesComponent.Lens>>
) {
    if (this is LensesComponent.Repository.Result.Some) {
        callback.accept(lenses)
    }
}

/** @see LensesComponent.Repository.Result.Some.lenses */
fun LensesComponent.Repository.Result.whenHasFirst(callback: Consumer<LensesComponent.Lens>) {
    // Goes through whenHasSome, so results other than Some never reach the callback, and it passes
    // CollectionUtils.first of the lens list instead of the whole list.
    whenHasSome { callback.accept(CollectionUtils.first(it)) }
}

/** @see LensesComponent.Carousel.Event.Activated */
fun LensesComponent.Carousel.Event.whenActivated(
    callback: Consumer<LensesComponent.Carousel.Event.Activated>
) {
    if (this is LensesComponent.Carousel.Event.Activated) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Carousel.Event.Activated */
fun LensesComponent.Carousel.Event.whenActivatedWithLens(
    callback: Consumer<LensesComponent.Carousel.Event.Activated.WithLens>
) {
    // Any event that is not a WithLens is ignored here.
    if (this is LensesComponent.Carousel.Event.Activated.WithLens) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Carousel.Event.Activated */
fun LensesComponent.Carousel.Event.whenActivatedIdle(
    callback: Consumer<LensesComponent.Carousel.Event.Activated.Idle>
) {
    if (this is LensesComponent.Carousel.Event.Activated.Idle) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Carousel.Event.Deactivated */
fun LensesComponent.Carousel.Event.whenDeactivated(
    callback: Consumer<LensesComponent.Carousel.Event.Deactivated>
) {
    if (this is LensesComponent.Carousel.Event.Deactivated) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Processor.Event.FirstFrameProcessed */
fun LensesComponent.Processor.Event.whenFirstFrameProcessed(
    callback: Consumer<LensesComponent.Processor.Event.FirstFrameProcessed>
) {
    // Each processor helper calls its callback at most once per call, and only when the event is
    // of the checked type.
    if (this is LensesComponent.Processor.Event.FirstFrameProcessed) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Processor.Event.Applied */
fun LensesComponent.Processor.Event.whenApplied(
    callback: Consumer<LensesComponent.Processor.Event.Applied>
) {
    if (this is LensesComponent.Processor.Event.Applied) {
        callback.accept(this)
    }
}

/** @see LensesComponent.Processor.Event.Idle */
fun LensesComponent.Processor.Event.whenIdle(
    callback: Consumer<LensesComponent.Processor.Event.Idle>
) {
    if (this is LensesComponent.Processor.Event.Idle) {
        callback.accept(this)
    }
}
