/*
 * Tests a toast text view's show and hide states under Robolectric, where fades move only as the
 * main looper is idled. One test times the fade from 0.6 to full opacity after a show with animate
 * off. The other checks that an animated hide is still visible mid-fade and ends gone at zero
 * alpha.
 */
package com.belrorix.camerakit.internal

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToastTextViewTest {

    /**
     * The test expects no string for this name, so the view shows its missing-translation text.
     */
    private enum class Message { no_such_message }

    private val view = ToastTextView(RuntimeEnvironment.getApplication())

    // Frames follow the test clock, so animations advance with idle().
    @Before
    fun followTheClock() = ShadowChoreographer.setPaused(true)

    private fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    @Test
    fun fadeInLastsTheRemainingShareOfAQuarterSecond() {
        view.alpha = 0.6f
        view.accept(ShowPlainMessageState("Hello", animate = false))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Hello", view.text.toString())
        // 0.4 of 250 ms pass between the first step of the fade and full opacity.
        var moving = -1
        var step = 0
        // The cap of 100 steps stops the loop after one simulated second if alpha never reaches 1.
        while (view.alpha < 1f && step < 100) {
            idle(10)
            step++
            if (moving < 0 && view.alpha > 0.6f) moving = step
        }
        assertEquals(1f, view.alpha, 0f)
        // The fade should take 100 ms. The window allows one 10 ms step either way, because the
        // fade start is only seen to the nearest step.
        assertTrue("fade took ${(step - moving) * 10} ms", (step - moving) * 10 in 80..100)
    }

    @Test
    fun animatedHideFadesOutThenHides() {
        view.accept(ShowResourceMessageState(Message.no_such_message, animate = false))
        assertEquals("Missing translation for [no_such_message]", view.text.toString())
        view.alpha = 1f
        view.accept(HideState(animate = true))
        idle(100)
        assertEquals(View.VISIBLE, view.visibility)
        idle(250)
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.alpha, 0f)
    }
}
