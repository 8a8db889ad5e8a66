/*
 * Declares a processor for legal prompts: an input is connected, and its subscribeTo offers a
 * Prompt and reports a Result of Missing, Dismissed or Accepted. observe streams results until its
 * Closeable is closed, while waitFor takes a RequestUpdate policy and returns no handle.
 */
package com.belrorix.camerakit

import com.belrorix.camerakit.common.Consumer
import java.io.Closeable

interface LegalProcessor : Processor {
    fun connectInput(input: Input): Closeable

    fun observe(onResult: Consumer<Input.Result>): Closeable

    fun waitFor(requestUpdate: Input.RequestUpdate, onResult: Consumer<Input.Result>)

    interface Input {
        // Prompts compare by id and message together, so the same id with different text is a
        // distinct prompt.
        class Prompt(val id: String, val message: String) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != Prompt::class.java) return false
                other as Prompt
                if (id != other.id) return false
                if (message != other.message) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + message.hashCode()
                return result
            }

            override fun toString(): String {
                return "Prompt(id='$id', message='$message')"
            }
        }

        enum class RequestUpdate {
            NEVER,

            ALWAYS,

            WHEN_DISMISSED_OR_MISSING
        }

        sealed class Result {
            /**
             * Each Result is a singleton object, so a when over the three cases needs no else
             * branch.
             */
            object Missing : Result() {
                override fun toString(): String = "Missing"
            }

            object Dismissed : Result() {
                override fun toString(): String = "Dismissed"
            }

            object Accepted : Result() {
                override fun toString(): String = "Accepted"
            }
        }

        fun subscribeTo(
            prompt: Prompt,
            requestUpdate: RequestUpdate,
            onResult: Consumer<Result>
        ): Closeable
    }
}
