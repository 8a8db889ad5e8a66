/*
 * Robolectric tests drive the age pre-prompt screen that a LegalPromptTask starts, press its
 * buttons, and check its title and button texts across its states and the legal prompt its accept
 * opens. The helper ask runs a task for one fixed prompt and appends every answer to answers, so
 * the assertions read answers in the order they came. Intents are taken one at a time from the
 * application's started-activity queue, and each click drains the main looper so the screen and
 * any broadcast have settled before the next assertion.
 */
package com.belrorix.camerakit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belrorix.camerakit.LegalProcessor.Input.RequestUpdate
import com.belrorix.camerakit.LegalProcessor.Input.Result
import com.belrorix.camerakit.internal.Clock
import com.belrorix.camerakit.internal.IntMarker
import com.belrorix.camerakit.internal.IoSchedulerSupplier
import com.belrorix.camerakit.internal.LegalPromptController
import com.belrorix.camerakit.internal.LegalPromptTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The legal flow starts the age pre-prompt, which answers by broadcast to the SDK's receiver. */
@RunWith(RobolectricTestRunner::class)
class LegalPrePromptTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each pair is the result and the second value passed to the marker; in these tests that value
     * is true for an answer given through the screens and false for one given at once.
     */
    private val answers = mutableListOf<Pair<Any?, Any?>>()

    /**
     * The task gets no-op callbacks and the prompt id "terms"; answers reach the list only through
     * the marker, so after run() the list can stay unchanged while a screen is open.
     */
    private fun ask(requestUpdate: RequestUpdate) =
        LegalPromptTask(LegalPromptController(app, IoSchedulerSupplier(), Clock.DEFAULT, {}, {}), LegalProcessor.Input.Prompt("terms", "Accept the terms?"), requestUpdate,
            IntMarker { result, changed -> answers += result to changed }).run()

    /**
     * Robolectric removes the intent it returns, so each call yields the next started screen, or
     * null once none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun ActivityController<LegalPrePromptVariantGActivity>.click(id: Int) {
        get().findViewById<View>(id).performClick()
        // The buttons that switch state start this (singleTop) screen again.
        nextStarted()?.let { newIntent(it) }
        // Idling runs the work posted to the main thread, such as a delivered broadcast, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ActivityController<LegalPrePromptVariantGActivity>.title() =
        get().findViewById<TextView>(R.id.legal_pre_prompt_variant_g_title).text.toString()

    @Test
    fun thePrePromptGoesThroughBothStatesAndItsAcceptOpensTheLegalPrompt() {
        // Nothing is stored yet for "terms", so the task starts the pre-prompt instead of
        // answering.
        ask(RequestUpdate.WHEN_DISMISSED_OR_MISSING)
        val prePrompt = Robolectric.buildActivity(LegalPrePromptVariantGActivity::class.java, nextStarted()).setup()
        assertEquals(app.getString(R.string.camera_kit_pre_prompt_variant_g_adult_or_child), prePrompt.title())

        // Neutral moves to the second state, with a new title and the neutral button hidden;
        // negative then returns to the first title.
        prePrompt.click(R.id.legal_pre_prompt_variant_g_neutral)
        assertEquals(app.getString(R.string.camera_kit_pre_prompt_variant_g_find_your_parent), prePrompt.title())
        assertEquals(View.GONE, prePrompt.get().findViewById<Button>(R.id.legal_pre_prompt_variant_g_neutral).visibility)
        prePrompt.click(R.id.legal_pre_prompt_variant_g_negative)
        assertEquals(app.getString(R.string.camera_kit_pre_prompt_variant_g_adult_or_child), prePrompt.title())
        // After the second neutral press the accept button shows the guardian text.
        prePrompt.click(R.id.legal_pre_prompt_variant_g_neutral)
        assertEquals(app.getString(R.string.camera_kit_pre_prompt_variant_g_i_am_guardian),
            prePrompt.get().findViewById<Button>(R.id.legal_pre_prompt_variant_g_accept).text.toString())

        prePrompt.click(R.id.legal_pre_prompt_variant_g_accept)
        assertTrue(prePrompt.get().isFinishing)
        // The receiver took result 1 and opened the legal prompt; nothing is answered yet.
        val legal = Robolectric.buildActivity(LegalPromptActivity::class.java, nextStarted()).setup().get()
        assertEquals("Accept the terms?", legal.findViewById<TextView>(R.id.legal_prompt_title).text.toString())
        assertEquals(emptyList<Any>(), answers)

        legal.findViewById<View>(R.id.legal_prompt_accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<Any?, Any?>>(Result.Accepted to true), answers)

        // Accepted is stored: asking again when dismissed or missing answers at once.
        ask(RequestUpdate.WHEN_DISMISSED_OR_MISSING)
        assertEquals(Result.Accepted to false, answers.last())
        assertNull(nextStarted())
    }

    @Test
    fun closeAndBackDismissOnce() {
        // Each ALWAYS ask here starts the pre-prompt, so both halves of this test open it anew.
        ask(RequestUpdate.ALWAYS)
        Robolectric.buildActivity(LegalPrePromptVariantGActivity::class.java, nextStarted()).setup()
            .click(R.id.legal_prompt_close)
        assertEquals(listOf<Pair<Any?, Any?>>(Result.Dismissed to true), answers)
        assertNull(nextStarted())

        ask(RequestUpdate.ALWAYS)
        val prePrompt = Robolectric.buildActivity(LegalPrePromptVariantGActivity::class.java, nextStarted()).setup()
        prePrompt.click(R.id.legal_pre_prompt_variant_g_neutral)
        // Back from the second state dismisses as well.
        prePrompt.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver of the first ask was unregistered, so the second answer is reported once.
        assertEquals(listOf<Pair<Any?, Any?>>(Result.Dismissed to true, Result.Dismissed to true), answers)
    }
}
