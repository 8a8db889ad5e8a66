/*
 * Lets Consumer callbacks react to one subtype of a lens repository result, carousel event or
 * processor event. Each helper is an is-check on the receiver that calls the callback with the
 * smart-cast value and otherwise does nothing. Callers can therefore chain several helpers on the
 * same object, and only the ones whose type matches fire. JvmName makes them reachable from Java
 * as static methods of a Lenses class, with the receiver as the first argument.
 *
 * Adapts the lenses API to plain Kotlin lambdas: each extension takes a Kotlin function and
 * forwards to the receiver's same-named member, or to a static helper on Lenses, passing a fresh
 * lambda that calls that function with whatever value it receives. Callback parameters default to
 * empty lambdas, so callers of apply, clear, run, activate and deactivate may ignore the Boolean
 * outcome, while observe and run return the Closeable they get from the member so the caller can
 * close it. The configure methods on Builder take receiver lambdas and return whatever Builder the
 * member returns, which allows chained setup. Calling LaunchData { } gets a builder from
 * LensesLaunchData.newBuilder, runs the block on it and then calls build, so every field must be
 * set inside the block. Every toXResponse helper goes through toResponse with a fixed status,
 * empty metadata and a zero-length body by default, and puts the receiver in the request slot so
 * each response carries the request it answers.
 */
@file:JvmName("Lenses")

package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.CollectionUtils
import java.io.Closeable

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

/**
 * The [get] method queries the [result][LensesComponent.Repository.Result] set of the [LensesComponent.Repository].
 */
public fun LensesComponent.Repository.get(
    queryCriteria: LensesComponent.Repository.QueryCriteria,
    onResult: (result: LensesComponent.Repository.Result) -> Unit
): Unit = get(queryCriteria) { result -> onResult(result) }

/**
 * The [observe] method enables tracking the changes to the [LensesComponent.Repository].
 * The returned [Closeable] stops the observation.
 */
public fun LensesComponent.Repository.observe(
    queryCriteria: LensesComponent.Repository.QueryCriteria,
    onResult: (result: LensesComponent.Repository.Result) -> Unit
): Closeable = observe(queryCriteria) { result -> onResult(result) }

/**
 * The [whenHasFirst] method hands the [result][LensesComponent.Repository.Result] over to [Lenses.whenHasFirst],
 * which invokes the [block] with a [LensesComponent.Lens].
 */
public fun LensesComponent.Repository.Result.whenHasFirst(
    block: (lens: LensesComponent.Lens) -> Unit
) {
    // The result is handed over as this, unchanged, and block is called only from inside the
    // wrapper lambda. So whether block runs at all, and with which lens, is decided entirely by
    // Lenses.whenHasFirst. Any exception that block throws leaves through the wrapper into that
    // helper, because nothing here catches it.
    whenHasFirst(Consumer { lens -> block(lens) })
}

/**
 * The [whenHasSome] method hands the [result][LensesComponent.Repository.Result] over to [Lenses.whenHasSome],
 * which invokes the [block] with a [LensesComponent.Lens] collection.
 */
public fun LensesComponent.Repository.Result.whenHasSome(
    block: (group: List<LensesComponent.Lens>) -> Unit
) {
    // The group list that the helper supplies reaches block as the same reference, and this
    // extension makes no size or emptiness check of its own. Any rule about when a group counts as
    // "some" lives in Lenses.whenHasSome. As with whenHasFirst, block runs only if and when the
    // helper calls the wrapper lambda, and never directly from here.
    whenHasSome(Consumer { group -> block(group) })
}

/**
 * The [apply] method transforms camera streams using the specified [lens] with empty launch data.
 */
public fun LensesComponent.Processor.apply(
    lens: LensesComponent.Lens,
    callback: (Boolean) -> Unit = {}
): Unit = apply(lens, LensesComponent.Lens.LaunchData.Empty) { value -> callback(value) }

/**
 * The [apply] method transforms camera streams using the specified [lens] and [launchData].
 */
public fun LensesComponent.Processor.apply(
    lens: LensesComponent.Lens,
    launchData: LensesComponent.Lens.LaunchData,
    callback: (Boolean) -> Unit = {}
): Unit = apply(lens, launchData) { value -> callback(value) }

/**
 * The [clear] method removes any lens that may have previously been specified using [apply].
 */
public fun LensesComponent.Processor.clear(
    callback: (Boolean) -> Unit = {}
): Unit = clear { value -> callback(value) }

/**
 * The [observe] method enables tracking the [event][LensesComponent.Processor.Event]s
 * of the [LensesComponent.Processor].
 */
public fun LensesComponent.Processor.observe(
    onEvent: (event: LensesComponent.Processor.Event) -> Unit
): Closeable = observe { event -> onEvent(event) }

/**
 * The [whenApplied] method hands the [event][LensesComponent.Processor.Event] over to [Lenses.whenApplied],
 * which invokes the [block] for a [LensesComponent.Processor.Event.Applied] event.
 */
public fun LensesComponent.Processor.Event.whenApplied(
    block: (event: LensesComponent.Processor.Event.Applied) -> Unit
) {
    // The usual place for this is the callback given to Processor.observe, with the delivered
    // event as the receiver. Several of the whenX extensions can be called on the same event one
    // after another, because each one hands the event to its own Lenses helper on its own and
    // keeps no state between calls.
    whenApplied(Consumer { event -> block(event) })
}

/**
 * The [whenFirstFrameProcessed] method hands the [event][LensesComponent.Processor.Event] over to
 * [Lenses.whenFirstFrameProcessed], which invokes the [block] for a
 * [LensesComponent.Processor.Event.FirstFrameProcessed] event.
 */
public fun LensesComponent.Processor.Event.whenFirstFrameProcessed(
    block: (event: LensesComponent.Processor.Event.FirstFrameProcessed) -> Unit
) {
    // Like whenApplied, this extension keeps nothing and filters nothing itself. The typed
    // FirstFrameProcessed value that the helper passes on reaches block unchanged. If
    // Lenses.whenFirstFrameProcessed does not call the wrapper for a given event, block is simply
    // skipped and the call returns Unit without signalling anything.
    whenFirstFrameProcessed(Consumer { event -> block(event) })
}

/**
 * The [whenIdle] method hands the [event][LensesComponent.Processor.Event] over to [Lenses.whenIdle],
 * which invokes the [block] for a [LensesComponent.Processor.Event.Idle] event.
 */
public fun LensesComponent.Processor.Event.whenIdle(
    block: (event: LensesComponent.Processor.Event.Idle) -> Unit
) {
    // This is the last of the three processor event adapters, and it follows the same shape: the
    // receiver goes to Lenses.whenIdle, and block sees only the Idle value that the helper gives
    // to the wrapper lambda. Because the block has no return value, it cannot stop or change how
    // the other whenX calls treat the same event.
    whenIdle(Consumer { event -> block(event) })
}

/**
 * The [run] method instructs the [LensesComponent.Prefetcher] to prefetch all [lenses].
 */
public fun LensesComponent.Prefetcher.run(
    lenses: List<LensesComponent.Lens>,
    callback: (allValid: Boolean) -> Unit = {}
): Closeable = run(lenses) { value -> callback(value) }

/**
 * The [observe] method attaches a listener to a prefetch operation on a [lens].
 *
 * @param lens to observe the prefetching status on.
 * @param block invoked with the [LensesComponent.Prefetcher.Status] updates.
 * @return [Closeable] instance returned by the [LensesComponent.Prefetcher].
 */
public fun LensesComponent.Prefetcher.observe(
    lens: LensesComponent.Lens,
    block: (status: LensesComponent.Prefetcher.Status) -> Unit
): Closeable = observe(lens) { status -> block(status) }

/**
 * The [configureCarousel] method configures the carousel.
 */
public fun LensesComponent.Builder.configureCarousel(
    withConfiguration: LensesComponent.Carousel.Configuration.() -> Unit = {}
): LensesComponent.Builder = configureCarousel { configuration -> withConfiguration(configuration) }

/**
 * The [configureEachItem] method configures [LensesComponent.Carousel.ItemOptions] for each item of the Carousel.
 */
public fun LensesComponent.Carousel.Configuration.configureEachItem(
    withOptions: (options: LensesComponent.Carousel.ItemOptions) -> Unit
): LensesComponent.Carousel.Configuration = configureEachItem { options -> withOptions(options) }

/**
 * The [activate] method instructs the [LensesComponent.Carousel] to display itself.
 */
public fun LensesComponent.Carousel.activate(
    lens: LensesComponent.Lens? = null,
    callback: (activated: Boolean) -> Unit = {}
): Unit = activate(lens) { activated -> callback(activated) }

/**
 * The [deactivate] method instructs the [LensesComponent.Carousel] to hide itself.
 */
public fun LensesComponent.Carousel.deactivate(
    callback: (deactivated: Boolean) -> Unit = {}
): Unit = deactivate { deactivated -> callback(deactivated) }

/**
 * The [observe] method enables tracking the [event][LensesComponent.Carousel.Event]s
 * of the [LensesComponent.Carousel].
 */
public fun LensesComponent.Carousel.observe(
    callback: (event: LensesComponent.Carousel.Event) -> Unit
): Closeable = observe { event -> callback(event) }

/**
 * The [whenActivated] method hands the [event][LensesComponent.Carousel.Event] over to [Lenses.whenActivated],
 * which invokes the [block] for a [LensesComponent.Carousel.Event.Activated] event.
 */
public fun LensesComponent.Carousel.Event.whenActivated(
    block: (activated: LensesComponent.Carousel.Event.Activated) -> Unit
) {
    // The receiver is any Carousel.Event, typically one delivered to Carousel.observe. Deciding
    // which events reach block as Activated is left entirely to Lenses.whenActivated. The
    // activated value is passed through as the same reference, and nothing here remembers earlier
    // events between calls.
    whenActivated(Consumer { activated -> block(activated) })
}

/**
 * The [whenActivatedWithLens] method hands the [event][LensesComponent.Carousel.Event] over to
 * [Lenses.whenActivatedWithLens], which invokes the [block] for a
 * [LensesComponent.Carousel.Event.Activated.WithLens] event.
 */
public fun LensesComponent.Carousel.Event.whenActivatedWithLens(
    block: (activated: LensesComponent.Carousel.Event.Activated.WithLens) -> Unit
) {
    // WithLens is declared under Activated, and this extension uses the separate helper
    // Lenses.whenActivatedWithLens. A caller may chain it with whenActivated on the same event,
    // and whether both blocks then run depends only on the two helpers. This extension itself
    // calls block at most once for each call the helper makes to the wrapper.
    whenActivatedWithLens(Consumer { activated -> block(activated) })
}

/**
 * The [whenActivatedIdle] method hands the [event][LensesComponent.Carousel.Event] over to
 * [Lenses.whenActivatedIdle], which invokes the [block] for a
 * [LensesComponent.Carousel.Event.Activated.Idle] event.
 */
public fun LensesComponent.Carousel.Event.whenActivatedIdle(
    block: (activated: LensesComponent.Carousel.Event.Activated.Idle) -> Unit
) {
    // This is the Idle counterpart of whenActivatedWithLens, and it forwards the receiver to
    // Lenses.whenActivatedIdle in the same way. The typed Activated.Idle value reaches block
    // untouched. Block is never called directly here, so it runs only when the helper invokes the
    // wrapper lambda.
    whenActivatedIdle(Consumer { activated -> block(activated) })
}

/**
 * The [whenDeactivated] method hands the [event][LensesComponent.Carousel.Event] over to [Lenses.whenDeactivated],
 * which invokes the [block] for a [LensesComponent.Carousel.Event.Deactivated] event.
 */
public fun LensesComponent.Carousel.Event.whenDeactivated(
    block: (deactivated: LensesComponent.Carousel.Event.Deactivated) -> Unit
) {
    // The Deactivated case is passed on to Lenses.whenDeactivated like the other carousel
    // adapters. The Boolean given to the callback of Carousel.deactivate is separate from this
    // event path. Here block sees only what the helper passes to the wrapper lambda, and it
    // returns Unit with nothing reported back to the caller.
    whenDeactivated(Consumer { deactivated -> block(deactivated) })
}

/**
 * The [configureHints] method configures the hints component.
 */
public fun LensesComponent.Builder.configureHints(
    withConfiguration: LensesComponent.Hints.Configuration.() -> Unit = {}
): LensesComponent.Builder = configureHints { configuration -> withConfiguration(configuration) }

/**
 * The [configureLoadingOverlay] method configures the loading overlay component.
 */
public fun LensesComponent.Builder.configureLoadingOverlay(
    withConfiguration: LensesComponent.LoadingOverlay.Configuration.() -> Unit = {}
): LensesComponent.Builder =
    configureLoadingOverlay { configuration -> withConfiguration(configuration) }

/**
 * The [configureMediaPicker] method configures the media picker component.
 */
public fun LensesComponent.Builder.configureMediaPicker(
    withConfiguration: LensesComponent.MediaPicker.Configuration.() -> Unit = {}
): LensesComponent.Builder =
    configureMediaPicker { configuration -> withConfiguration(configuration) }

/**
 * The [configureCache] method configures the lenses cache.
 */
public fun LensesComponent.Builder.configureCache(
    withConfiguration: LensesComponent.Cache.Configuration.() -> Unit = {}
): LensesComponent.Builder = configureCache { configuration -> withConfiguration(configuration) }

/**
 * The [configureProcessor] method configures the lens processor.
 */
public fun LensesComponent.Builder.configureProcessor(
    withConfiguration: LensesComponent.Processor.Configuration.() -> Unit = {}
): LensesComponent.Builder = configureProcessor { configuration -> withConfiguration(configuration) }

/**
 * Constructs a new [LensesComponent.Lens.LaunchData.Builder] instance.
 */
public fun LensesComponent.Lens.LaunchData.Companion.newBuilder(): LensesComponent.Lens.LaunchData.Builder =
    LensesLaunchData.newBuilder()

/**
 * Creates a new [LensesComponent.Lens.LaunchData] instance by using the [builderBlock].
 */
public operator fun LensesComponent.Lens.LaunchData.Companion.invoke(
    builderBlock: LensesComponent.Lens.LaunchData.Builder.() -> Unit
): LensesComponent.Lens.LaunchData =
    newBuilder()
        .apply { builderBlock() }
        .build()

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] instance from the receiver
 * [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toResponse(
    status: LensesComponent.RemoteApiService.Response.Status,
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response =
    LensesComponent.RemoteApiService.Response(request = this, status, metadata, body)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.SUCCESS] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toSuccessResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.SUCCESS,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.REDIRECTED] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toRedirectedResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.REDIRECTED,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.BAD_REQUEST] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toBadRequestResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.BAD_REQUEST,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.ACCESS_DENIED] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toAccessDeniedResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.ACCESS_DENIED,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.NOT_FOUND] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toNotFoundResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.NOT_FOUND,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.TIMEOUT] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toTimeoutResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.TIMEOUT,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.REQUEST_TOO_LARGE] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toRequestTooLargeResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.REQUEST_TOO_LARGE,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.INTERNAL_SERVICE_ERROR] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toInternalServerErrorResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.INTERNAL_SERVICE_ERROR,
    metadata,
    body
)

/**
 * Creates a new [LensesComponent.RemoteApiService.Response] [Status.CANCELLED] instance
 * from the receiver [LensesComponent.RemoteApiService.Request]
 */
public fun LensesComponent.RemoteApiService.Request.toCancelledResponse(
    metadata: Map<String, String> = emptyMap(),
    body: ByteArray = ByteArray(size = 0)
): LensesComponent.RemoteApiService.Response = toResponse(
    status = LensesComponent.RemoteApiService.Response.Status.CANCELLED,
    metadata,
    body
)
