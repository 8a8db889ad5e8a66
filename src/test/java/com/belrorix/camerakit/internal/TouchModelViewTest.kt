/*
 * Checks how a touch-model view passes touches to an enabled model and when switching to the
 * disabled model takes effect. The shared model records each masked action and returns false, and
 * touch() dispatches a single-pointer event at (1, 1). Disabling while idle takes effect at once.
 * Disabling after ACTION_DOWN leaves the view enabled until ACTION_UP, whether or not the model
 * consumes the events. The ACTION_DOWN sent after re-enabling never reaches the replaced model.
 */
package com.belrorix.camerakit.internal

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TouchModelViewTest {

    private val view = TouchModelView(RuntimeEnvironment.getApplication())
    private val received = mutableListOf<Int>()
    private val model = object : EnabledTouchModel() {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            received += event.actionMasked
            // Returning false leaves each event unconsumed; the next-but-one test checks the same
            // handoff with a model that consumes them.
            return false
        }
    }

    private fun touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun enabledModelReceivesTheTouches() {
        view.accept(model)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), received)
    }

    @Test
    fun disablingMidGestureWaitsForTheGestureToEnd() {
        view.accept(model)
        touch(MotionEvent.ACTION_DOWN)
        view.accept(DisabledTouchModel)
        assertTrue(view.isEnabled)
        touch(MotionEvent.ACTION_MOVE)
        touch(MotionEvent.ACTION_UP)
        assertFalse(view.isEnabled)
        // Re-enabling by hand shows that the model was dropped: this ACTION_DOWN is not recorded.
        view.isEnabled = true
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), received)
    }

    @Test
    fun disablingMidGestureAlsoEndsWhenTheModelConsumesTheTouches() {
        view.accept(object : EnabledTouchModel() {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                received += event.actionMasked
                return true
            }
        })
        touch(MotionEvent.ACTION_DOWN)
        view.accept(DisabledTouchModel)
        touch(MotionEvent.ACTION_UP)
        assertFalse(view.isEnabled)
        view.isEnabled = true
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), received)
    }

    @Test
    fun disablingWhenIdleIsImmediate() {
        view.accept(model)
        view.accept(DisabledTouchModel)
        assertFalse(view.isEnabled)
    }
}
