/*
 * A Camera Kit session: lenses are found, applied and cleared through its lenses component while
 * it renders the frames of its image source into the view it was attached to. A session is made
 * by a Builder from Sessions.newBuilder and is closed when no longer needed.
 */
package com.belrorix.camerakit

import android.view.ViewStub
import com.belrorix.camerakit.lenses.LensesComponent
import java.io.Closeable

/** A running session; close releases its renderer, its source connection and its view. */
interface Session : Closeable {

    /** Finds, applies and clears lenses. */
    val lenses: LensesComponent

    /** Closing twice is harmless. */
    override fun close()

    /** All the processors a session runs, as one. */
    interface Processor :
        AudioProcessor,
        ImageProcessor,
        LegalProcessor,
        LocationProcessor,
        MediaProcessor,
        SafeRenderAreaProcessor,
        UserProcessor

    /** Collects what a session needs; [build] starts it. */
    interface Builder {

        /** The Camera Kit API token sent with each lens catalogue request. */
        fun apiToken(apiToken: String): Builder

        /** The Camera Kit application id sent with each lens catalogue request. */
        fun applicationId(applicationId: String): Builder

        /** Where the session's camera frames come from. */
        fun imageProcessorSource(source: Source<ImageProcessor>): Builder

        /** The session's rendered output replaces [viewStub] in its parent. */
        fun attachTo(viewStub: ViewStub): Builder

        /** Starts the session: connects the source and shows the rendered frames. */
        fun build(): Session
    }
}
