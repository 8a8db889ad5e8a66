/*
 * The lenses part of a session: the repository answers lens queries (all lenses of some groups, or
 * one lens by id) through a Consumer, and the processor applies a lens to the rendered frames or
 * clears it, reporting success through a Consumer.
 */
package com.belrorix.camerakit.lenses

import android.graphics.RectF
import com.belrorix.camerakit.common.Consumer

/** Lens queries and lens application for one session. */
interface LensesComponent {

    val repository: Repository

    val processor: Processor

    /** A lens from the catalogue. */
    interface Lens {
        val id: String
        val name: String?
        val iconUri: String?
    }

    /** Answers lens queries; results arrive on a background thread. */
    interface Repository {

        fun get(criteria: QueryCriteria, onResult: Consumer<Result>)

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

        /** Reports true once no lens is applied. */
        fun clear(onCleared: Consumer<Boolean>)

        /** Why lens processing failed. */
        sealed class Failure(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
            /** The lens [id] failed. */
            class Lens(val id: String, message: String? = null, cause: Throwable? = null) : Failure(message, cause)

            class Internal(message: String? = null, cause: Throwable? = null) : Failure(message, cause)

            class LibraryLoading(message: String? = null, cause: Throwable? = null) : Failure(message, cause)
        }
    }

    /** The picker a lens opens to let the user choose media. */
    interface MediaPicker {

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
