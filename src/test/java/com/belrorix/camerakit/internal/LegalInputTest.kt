/*
 * Drives LegalInputImpl over a LegalPromptController under Robolectric, with a clock fixed at
 * zero. A subscription queues the prompt on a TestScheduler, and running that task starts an
 * activity. The answer comes back as a DONE broadcast that names the prompt id and result, and
 * idling the main looper delivers it. The controller's two callbacks collect metrics and reports
 * into lists.
 */
package com.belrorix.camerakit.internal

import android.content.Intent
import android.os.Looper
import com.belrorix.camerakit.LegalProcessor.Input.Prompt
import com.belrorix.camerakit.LegalProcessor.Input.RequestUpdate
import com.belrorix.camerakit.LegalProcessor.Input.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The legal input asks on the session's scheduler and reports only answers that change the stored one. */
@RunWith(RobolectricTestRunner::class)
class LegalInputTest {

    private val app = RuntimeEnvironment.getApplication()
    private val scheduler = TestScheduler()
    private val counters = mutableListOf<CounterMetric>()
    private val reports = mutableListOf<LegalPromptReport>()
    /**
     * The casts in the last two lambdas show that only CounterMetric values go to the first
     * callback and only LegalPromptReport values to the second.
     */
    private val input = LegalInputImpl(LegalPromptController(app, scheduler, Clock { 0L },
        { counters += it as CounterMetric }, { reports += it as LegalPromptReport }))
    private val results = mutableListOf<Any?>()

    private fun ask(requestUpdate: RequestUpdate, answer: Int? = null) {
        input.subscribeTo(Prompt("terms", "Accept the terms?"), requestUpdate) { results.add(it) }
        // Nothing is asked until the scheduler runs the task.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // Advancing by zero runs the tasks already due, which is where the prompt activity is
        // started.
        scheduler.advanceTimeBy(0, TimeUnit.NANOSECONDS)
        if (answer != null) {
            // Taking the started activity off the queue keeps the next ask's peek check at null,
            // so a later ask that opens nothing is seen as such.
            shadowOf(app).nextStartedActivity
            app.sendBroadcast(Intent("com.belrorix.camerakit.legal.prompt.DONE")
                .putExtra("prompt_id", "terms").putExtra("prompt_result", answer))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun answersAreForwardedAndOnlyChangesReported() {
        // Trace: the first answer stores Accepted. The second ask finds an accepted answer stored
        // and opens no activity, yet still yields Accepted. The ALWAYS asks open the prompt again:
        // answering 1 leaves the stored value unchanged, while 0 turns it to Dismissed.
        ask(RequestUpdate.WHEN_DISMISSED_OR_MISSING, 1)
        ask(RequestUpdate.WHEN_DISMISSED_OR_MISSING)
        ask(RequestUpdate.ALWAYS, 1)
        ask(RequestUpdate.ALWAYS, 0)

        assertEquals(listOf(Result.Accepted, Result.Accepted, Result.Accepted, Result.Dismissed), results)
        // Only the first and last answers changed the stored value, so two counters come out,
        // accepted true and then false, each with one matching report.
        assertEquals(listOf("true", "false"), counters.map { it.dimensions["accepted"] })
        assertEquals(listOf("legal_prompt_interaction", "legal_prompt_interaction"), counters.map { it.name })
        assertEquals(listOf(LegalPromptStatus.ACCEPTED, LegalPromptStatus.DISMISSED), reports.map { it.status })
        assertEquals(listOf("terms", "terms"), reports.map { it.promptId })
    }
}
