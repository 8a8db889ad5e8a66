package com.velnotec.app

import android.view.View
import android.widget.Button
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
    fun openWebAppFromHomeLoadsTheHomePageOverTheNativeArea() {
        activity.binding.navHome.performClick()
        activity.binding.webView.loadUrl("about:blank")
        activity.binding.webTitle.text = "Home"
        val open = (0 until activity.binding.nativeContent.childCount).map { activity.binding.nativeContent.getChildAt(it) }
            .first { it is Button && it.text == "Open the web app" }
        open.performClick()
        assertEquals(activity.getString(R.string.web_home_url), shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.app_name), activity.binding.webTitle.text.toString())
        assertEquals(View.GONE, activity.binding.nativeScroll.visibility)
        assertEquals(View.GONE, activity.binding.rideActionBar.visibility)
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
