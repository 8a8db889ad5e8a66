package com.velnotec.app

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

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun openApplicationWebPageLoadsThePageIntoTheAppWebView() {
        val title = TextView(activity)
        MainActivityExternalSyntheticLambda1114(Ref.ObjectRef<Any?>(), "http://127.0.0.1:8787/help", title, "Help",
            activity).invoke()
        assertEquals("http://127.0.0.1:8787/help", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals("Help", title.text.toString())
    }

    // The wrapper types its boxes with kotlin.jvm.functions.Function0, which a Kotlin lambda does not satisfy.
    private fun text(value: String) = object : kotlin.jvm.functions.Function0<String> {
        override fun invoke() = value
    }

    @Test
    fun refreshSummaryTextReadsTheBoxesAtEachCall() {
        val text = TextView(activity)
        val boxes = List(4) { i -> Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>().apply { element = text("part $i") } }
        val refresh = MainActivityLambda2953(text, activity, boxes[0], boxes[1], boxes[2], boxes[3])
        refresh.invoke()
        assertEquals("part 0\npart 1\npart 2\npart 3", text.text.toString())
        boxes[2].element = text("changed")
        refresh.invoke()
        assertEquals("part 0\npart 1\nchanged\npart 3", text.text.toString())
    }
}
