/*
 * The lenses part of a session: the repository answers lens queries (all lenses of some groups, or
 * one lens by id) through a Consumer, and the processor applies a lens to the rendered frames or
 * clears it, reporting success through a Consumer.
 */
package com.belrorix.camerakit.lenses

import android.graphics.RectF
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable
import java.util.concurrent.Callable

/** Lens queries and lens application for one session. */
interface LensesComponent {

    val repository: Repository

    val processor: Processor

    /** A lens from the catalogue. */
    interface Lens {
        val id: String
        val groupId: String
        val name: String?
        val iconUri: String?

        /** Values handed to a lens when it is applied. */
        interface LaunchData {

            /** The receiver of the LaunchData { } and newBuilder() helpers. */
            companion object

            /** No launch values. */
            object Empty : LaunchData

            /** Collects launch values; [build] makes the LaunchData. */
            interface Builder {
                fun putString(key: String, value: String): Builder

                fun putStrings(key: String, value: Array<String>): Builder

                fun putNumber(key: String, value: Number): Builder

                fun putNumbers(key: String, value: Array<Number>): Builder

                fun build(): LaunchData
            }
        }
    }

    /** Answers lens queries; results arrive on a background thread. */
    interface Repository {

        fun get(criteria: QueryCriteria, onResult: Consumer<Result>)

        /** Reports the lenses matching [criteria] now and whenever they change, until closed. */
        fun observe(criteria: QueryCriteria, onResult: Consumer<Result>): Closeable

        sealed class QueryCriteria {

            /** All lenses of the given groups. */
            class Available(val groupIds: Set<String>) : QueryCriteria() {
                constructor(groupId: String) : this(setOf(groupId))
            }

            /** The lens [lensId] of group [groupId]. */
            class ById(val lensId: String, val groupId: String) : QueryCriteria()
        }

        sealed class Result {

            /** At least one lens matched. */
            class Some(val lenses: List<Lens>) : Result()

            /** Nothing matched, or the query failed. */
            object None : Result()
        }
    }

    /** Applies a lens to the session's frames or clears it. */
    interface Processor {

        /** Reports true once [lens] is applied, false when it could not be. */
        fun apply(lens: Lens, onApplied: Consumer<Boolean>)

        /** As [apply], handing [launchData] to the lens. */
        fun apply(lens: Lens, launchData: Lens.LaunchData, onApplied: Consumer<Boolean>)

        /** Reports true once no lens is applied. */
        fun clear(onCleared: Consumer<Boolean>)

        /** Reports each [Event] until the result is closed. */
        fun observe(onEvent: Consumer<Event>): Closeable

        /** What happened to the applied lens. */
        sealed class Event {

            /** [lens] was applied. */
            class Applied(val lens: Lens) : Event()

            /** The first frame with [lens] on it was rendered. */
            class FirstFrameProcessed(val lens: Lens) : Event()

            /** No lens is applied. */
            object Idle : Event()
        }

        /** Settings of the processor, given through [Builder.configureProcessor]. */
        interface Configuration

        /** Why lens processing failed. */
        sealed class Failure(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
            /** The lens [id] failed. */
            class Lens(val id: String, message: String? = null, cause: Throwable? = null) : Failure(message, cause)

            class Internal(message: String? = null, cause: Throwable? = null) : Failure(message, cause)

            class LibraryLoading(message: String? = null, cause: Throwable? = null) : Failure(message, cause)
        }
    }

    /** Downloads lenses ahead of their use. */
    interface Prefetcher {

        /** Prefetches [lenses]; reports true when all of them were valid. */
        fun run(lenses: List<Lens>, onDone: Consumer<Boolean>): Closeable

        /** Reports the prefetch [Status] of [lens] until closed. */
        fun observe(lens: Lens, onStatus: Consumer<Status>): Closeable

        enum class Status { UNLOADED, LOADING, LOADED }
    }

    /** The on-screen lens picker. */
    interface Carousel {

        /** Shows the carousel, with [lens] selected when given. */
        fun activate(lens: Lens?, onActivated: Consumer<Boolean>)

        /** Hides the carousel. */
        fun deactivate(onDeactivated: Consumer<Boolean>)

        /** Reports each [Event] until the result is closed. */
        fun observe(onEvent: Consumer<Event>): Closeable

        /** Settings of the carousel, given through [Builder.configureCarousel]. */
        interface Configuration {

            /** False keeps the carousel from showing. */
            var enabled: Boolean

            /** True shows the carousel when the preview is tapped. */
            var activateOnTap: Boolean

            /** The lens groups the carousel shows. */
            var observedGroupIds: Collection<String>

            /** Gives the lens groups to show when the carousel is first filled. */
            var observedGroupIdsProvider: Callable<Collection<String>>

            fun configureEachItem(withOptions: Consumer<ItemOptions>): Configuration
        }

        /** Settings of one carousel item. */
        interface ItemOptions

        /** The view that shows the carousel. */
        interface View {

            /** Shows [model]. */
            fun accept(model: Model)

            /** Reports each [Event] until the result is closed. */
            fun observe(onEvent: Consumer<Event>): Closeable

            /** What the carousel shows. */
            sealed class Model {

                /** Shown with [items], the one of [selectedLensId] picked, if any. */
                class Visible(val items: List<Any>, val selectedLensId: String?) : Model()

                /** Hidden. */
                object Hidden : Model()
            }

            /** What the user did on the carousel. */
            sealed class Event {

                /** The item of [lens] was picked. */
                class ItemSelected(val lens: Lens) : Event()

                /** The close button was tapped. */
                object CloseButtonClicked : Event()
            }
        }

        sealed class Event {

            /** The carousel is shown. */
            sealed class Activated : Event() {

                /** Shown with [lens] selected. */
                class WithLens(val lens: Lens) : Activated()

                /** Shown with no lens selected. */
                object Idle : Activated()
            }

            /** The carousel is hidden. */
            object Deactivated : Event()
        }
    }

    /** Lens hints shown over the preview. */
    interface Hints {
        interface Configuration
    }

    /** The overlay shown while a lens loads. */
    interface LoadingOverlay {
        interface Configuration {
            var enabled: Boolean
        }
    }

    /** The sound lenses play. */
    interface Audio {

        /** Lenses play no sound. */
        object Noop : Audio
    }

    /** Performs the HTTP requests lenses make. */
    interface HttpHandler {

        /** One request of a lens. */
        interface Request

        /** The answer to [request]: status [code], [headers] and the [body], if any. */
        class Response(val request: Request, val code: Int, val headers: Map<String, String>, val body: ByteArray?)

        /** Which handler lenses use. */
        interface Configuration {
            val httpHandler: HttpHandler?
        }
    }

    /** The lens content cache. */
    interface Cache {
        interface Configuration
    }

    /** Configures the lenses component of a session. */
    interface Builder {
        fun configureCarousel(withConfiguration: Consumer<Carousel.Configuration>): Builder

        fun configureHints(withConfiguration: Consumer<Hints.Configuration>): Builder

        fun configureLoadingOverlay(withConfiguration: Consumer<LoadingOverlay.Configuration>): Builder

        fun configureMediaPicker(withConfiguration: Consumer<MediaPicker.Configuration>): Builder

        fun configureCache(withConfiguration: Consumer<Cache.Configuration>): Builder

        fun configureProcessor(withConfiguration: Consumer<Processor.Configuration>): Builder
    }

    /** Answers the remote API calls lenses make. */
    interface RemoteApiService {

        /** One call of a lens. */
        interface Request

        /** The answer to [request]. */
        class Response(
            val request: Request,
            val status: Status,
            val metadata: Map<String, String>,
            val body: ByteArray,
        ) {
            enum class Status {
                SUCCESS,
                REDIRECTED,
                BAD_REQUEST,
                ACCESS_DENIED,
                NOT_FOUND,
                TIMEOUT,
                REQUEST_TOO_LARGE,
                INTERNAL_SERVICE_ERROR,
                CANCELLED,
            }
        }
    }

    /** The picker a lens opens to let the user choose media. */
    interface MediaPicker {

        /** Settings of the picker, given through [Builder.configureMediaPicker]. */
        interface Configuration

        interface View {

            sealed class Model {
                data class Visible(val items: List<Item>) : Model()

                object Hidden : Model()
            }

            sealed class Item {
                /** A thumbnail, its crop in fractions of the image, a label and the selected flag. */
                data class Media(
                    val id: String,
                    val uri: String,
                    val crop: RectF?,
                    val label: String,
                    val selected: Boolean,
                ) : Item()

                object Loading : Item()
            }

            sealed class Event {
                object LastItemVisible : Event()

                data class ItemSelected(val item: Item) : Event()
            }
        }
    }
}
