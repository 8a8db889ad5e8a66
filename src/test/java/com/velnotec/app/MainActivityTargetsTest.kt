/*
 * Runs MainActivity under Robolectric and checks its wrapper callbacks by building each one
 * straight from its constructor and invoking it. Captured state goes in as kotlin.jvm.internal.Ref
 * boxes, so a test can change a box after construction and see whether the next call reads it.
 * Form submit tests pass a Count as the next step and judge whether the form went on by how often
 * it ran. The web tests read the shadow WebView's last loaded URL and the visibility of the native
 * area.
 */
package com.velnotec.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wrapper targets whose behaviour the first commit shows, run through their wrappers. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTargetsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own created, started
     * and resumed activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun openWebAppFromHomeLoadsTheHomePageOverTheNativeArea() {
        // Switching to home puts the home screen in nativeContent as its first child, which the
        // cast below relies on.
        activity.binding.navHome.performClick()
        // A blank page and a "Home" title give the asserts a different starting value, so passing
        // shows the click changed both.
        activity.binding.webView.loadUrl("about:blank")
        activity.binding.webTitle.text = "Home"
        val screen = activity.binding.nativeContent.getChildAt(0) as LinearLayout
        // first throws NoSuchElementException if no button carries this exact text.
        val open = (0 until screen.childCount).map { screen.getChildAt(it) }
            .first { it is Button && it.text == "Open the web app" }
        open.performClick()
        assertEquals(activity.getString(R.string.web_home_url), shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.app_name), activity.binding.webTitle.text.toString())
        assertEquals(View.GONE, activity.binding.nativeScroll.visibility)
        assertEquals(View.GONE, activity.binding.rideActionBar.visibility)
    }

    // The wrapper types its boxes with kotlin.jvm.functions.Function0, which a Kotlin lambda does not satisfy.
    private fun text(value: String) = object : kotlin.jvm.functions.Function0<String> {
        // Returns the value fixed when the object was made, on every call.
        override fun invoke() = value
    }

    @Test
    fun refreshSummaryTextReadsTheBoxesAtEachCall() {
        val text = TextView(activity)
        // Four boxes holding "part 0" to "part 3"; the callback joins them with newlines.
        val boxes = List(4) { i -> Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>().apply { element = text("part $i") } }
        val refresh = MainActivityLambda2953(text, activity, boxes[0], boxes[1], boxes[2], boxes[3])
        refresh.invoke()
        assertEquals("part 0\npart 1\npart 2\npart 3", text.text.toString())
        // Replacing box 2 after construction, then seeing "changed" on the next call, shows the
        // boxes are read at call time.
        boxes[2].element = text("changed")
        refresh.invoke()
        assertEquals("part 0\npart 1\nchanged\npart 3", text.text.toString())
    }

    @Test
    fun openVideoInAppWebViewLoadsTheBoxedVideoPageOverTheNativeArea() {
        activity.binding.navHome.performClick()
        // The URL sits in a box so the assert can compare against the same element the click read.
        val url = Ref.ObjectRef<String>().apply { element = "https://example.org/videos/7" }
        val label = TextView(activity)
        MainActivityExternalSyntheticLambda1137(activity, Ref.BooleanRef(), label, FrameLayout(activity), label, url, null, label)
            .onClick(label)
        assertEquals(url.element, shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.binding.nativeScroll.visibility)
    }

    @Test
    fun tickTimerShowsTheTimeSinceItsStart() {
        val text = TextView(activity)
        // A start 65,000 ms ago is 65 s, which is 1 minute 5 seconds, shown as "1:05"; this holds
        // only if invoke runs within a second of this line.
        MainActivityLambda3091(activity, System.currentTimeMillis() - 65_000, Ref.BooleanRef(), Ref.BooleanRef(), text).invoke()
        assertEquals("1:05", text.text.toString())
    }

    @Test
    fun updateInputPreviewShowsWhatIsTyped() {
        val input = EditText(activity).apply { setText("Hello") }
        val preview = TextView(activity)
        val box = Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>().apply { element = text("") }
        // The same box fills three arguments; the preview still shows the EditText's text.
        MainActivityLambda2955(input, box, preview, box, Ref.IntRef(), box).invoke()
        assertEquals("Hello", preview.text.toString())
    }

    private class Count : kotlin.jvm.functions.Function0<Any?> {
        var runs = 0
        /**
         * runs++ yields the count before the increment, so the first call returns 0 and leaves
         * runs at 1.
         */
        override fun invoke(): Any? = runs++
    }

    /**
     * Makes one EditText per value, in order, so destructuring gives them back by position.
     */
    private fun fields(vararg values: String) = values.map { EditText(activity).apply { setText(it) } }

    @Test
    fun submitFourFieldFormGoesOnOnlyWhenEveryFieldIsFilled() {
        // The second field is empty, so the first submit must stop.
        val (a, b, c, d) = fields("Ada", "", "Lagos", "0803")
        val status = TextView(activity)
        val next = Count()
        val submit = MainActivityLambda2894(a, b, status, 0, c, d, activity, LinearLayout(activity), next)
        submit.invoke()
        // With an empty field the next step does not run, and the status shows the message
        // instead.
        assertEquals(0, next.runs)
        assertEquals("Fill in all fields.", status.text.toString())
        b.setText("Lovelace")
        submit.invoke()
        assertEquals(1, next.runs)
    }

    @Test
    fun submitGuardedFormSubmitsOnlyOnce() {
        val (a, b, c) = fields("x", "y", "z")
        val next = Count()
        // The BooleanRef starts false; after the first submit a second call leaves the count at 1.
        val submit = MainActivityLambda298(Ref.BooleanRef(), a, b, TextView(activity), c, activity, next)
        submit.invoke()
        submit.invoke()
        assertEquals(1, next.runs)
    }

    @Test
    fun submitEntryNeedsTheEntryFilled() {
        // An entry holding only a space still gets the "Fill in all fields." message.
        val entry = fields(" ")[0]
        val status = TextView(activity)
        val next = Count()
        val submit = MainActivityLambda2985("", "", Ref.ObjectRef(), entry, "", 0, status, activity, LinearLayout(activity), next)
        submit.invoke()
        assertEquals("Fill in all fields.", status.text.toString())
        entry.setText("note")
        submit.invoke()
        assertEquals(1, next.runs)
    }

    @Test
    fun submitListSelectionTakesOnlyAListedOption() {
        val choice = fields("Kano")[0]
        val status = TextView(activity)
        val next = Count()
        // "Kano" is not among the listed options, so the first submit is refused.
        val submit = MainActivityLambda2981(Ref.BooleanRef(), choice, activity, status, Ref.ObjectRef(), Ref.ObjectRef(),
            listOf("Lagos", "Abuja"), Ref.ObjectRef(), LinearLayout(activity), next)
        submit.invoke()
        assertEquals("Choose one of the listed options.", status.text.toString())
        choice.setText("Abuja")
        submit.invoke()
        assertEquals(1, next.runs)
    }

    @Test
    fun saveFieldPairKeepsBothTextsInTheBoxThenGoesOn() {
        val (a, b) = fields("key", "value")
        val saved = Ref.ObjectRef<Any?>()
        val next = Count()
        MainActivityLambda290(a, "", b, LinearLayout(activity), activity, saved, next).invoke()
        // The saved element is a Pair of the first and second field texts.
        assertEquals("key" to "value", saved.element)
        assertEquals(1, next.runs)
    }

    @Test
    fun countedInputCountsTheTypedCharacters() {
        val count = Ref.IntRef()
        val shown = TextView(activity)
        CountedInputAction(count, shown, fields("hello")[0], activity, LinearLayout(activity)).invoke()
        // "hello" has five characters, so the count and the shown text are both 5.
        assertEquals(5, count.element)
        assertEquals("5", shown.text.toString())
    }
}
