/*
 * A Robolectric test builds a session over a bare activity, captures the processor the session
 * attaches to a custom image-processor source, and uses it as the LegalProcessor. It answers the
 * terms prompt by sending the done broadcast itself. It then asks again to check that the stored
 * answer comes back without a new screen. Attaching and the legal task run on the session's
 * thread, so the test polls with five-second deadlines.
 */
package com.belrorix.camerakit

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.belrorix.camerakit.LegalProcessor.Input.RequestUpdate
import com.belrorix.camerakit.LegalProcessor.Input.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

/** A session asks the terms through the legal input it connected itself, and keeps the answer. */
@RunWith(RobolectricTestRunner::class)
class SessionLegalTest {

    @Test
    fun theSessionsOwnLegalInputAsksTheTermsOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var attached: ImageProcessor? = null
        Sessions.newBuilder(activity, activity).imageProcessorSource(object : Source<ImageProcessor> {
            override fun attach(processor: ImageProcessor): Closeable {
                // Set from the session's thread; the loop below polls until it is non-null or the
                // deadline passes.
                attached = processor
                return Closeable { }
            }
        }).build()
        // The source is attached on the session's thread.
        val attachDeadline = System.currentTimeMillis() + 5000
        while (attached == null && System.currentTimeMillis() < attachDeadline) Thread.sleep(10)
        // If nothing was attached in time, casting null here fails the test.
        val legal = attached as LegalProcessor
        // Answers are added on whatever thread the callback runs on while the test reads the list,
        // hence a copy-on-write list.
        val results = CopyOnWriteArrayList<Result>()

        legal.waitFor(RequestUpdate.WHEN_DISMISSED_OR_MISSING) { results += it }
        val prePrompt = waitForStartedActivity()
        assertEquals(LegalPrePromptVariantGActivity::class.java.name, prePrompt.component?.className)
        // This broadcast answers the prompt directly in place of pressing the pre-prompt's
        // buttons; the assertion below expects result 1 to arrive as Accepted.
        activity.sendBroadcast(Intent("com.belrorix.camerakit.legal.prompt.DONE")
            .putExtra("prompt_id", "terms_of_service").putExtra("prompt_result", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Result>(Result.Accepted), results)

        // Accepted terms are not asked again.
        legal.waitFor(RequestUpdate.WHEN_DISMISSED_OR_MISSING) { results += it }
        val deadline = System.currentTimeMillis() + 5000
        // The stored answer comes back asynchronously, so the size is polled until it reaches two.
        while (results.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf<Result>(Result.Accepted, Result.Accepted), results)
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
    }

    /** The legal task runs on the session's thread. */
    private fun waitForStartedActivity(): Intent {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no activity started")
    }
}
