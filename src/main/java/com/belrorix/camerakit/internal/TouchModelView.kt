/*
 * A View that applies touch models. An enabled model installs a listener that records whether a
 * gesture is in progress and forwards each event to the model. A disabled model removes the
 * listener and disables the view. When disabling arrives mid-gesture, touchReleasePending holds it
 * until that gesture's UP or CANCEL is seen.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TouchModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TouchModelConsumer {

    @JvmField
    var touchInProgress: Boolean = false
    @JvmField
    var touchReleasePending: Boolean = false

    override fun accept(model: TouchModel) {
        when (model) {
            is EnabledTouchModel -> {
                setOnTouchListener { view, event ->
                    when {
                        event.actionMasked == MotionEvent.ACTION_DOWN -> touchInProgress = true
                        event.actionMasked == MotionEvent.ACTION_UP
                        || event.actionMasked == MotionEvent.ACTION_CANCEL -> touchInProgress = false
                    }
                    // If model.onTouch returns true, Android skips onTouchEvent for that event, so
                    // the deferred disable also runs here once the gesture's UP or CANCEL is forwarded.
                    val handled = model.onTouch(view, event)
                    if (!touchInProgress && touchReleasePending) {
                        setOnTouchListener(null)
                        touchReleasePending = false
                        isEnabled = false
                    }
                    handled
                }
                // Re-enabling drops any pending disable.
                touchReleasePending = false
                isEnabled = true
            }
            is DisabledTouchModel -> {
                // Disabling is deferred until the ongoing touch ends.
                if (touchInProgress) {
                    touchReleasePending = true
                } else {
                    setOnTouchListener(null)
                    isEnabled = false
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if ((event.actionMasked == MotionEvent.ACTION_UP
                || event.actionMasked == MotionEvent.ACTION_CANCEL)
            && touchReleasePending) {
            setOnTouchListener(null)
            touchInProgress = false
            isEnabled = false
        }
        return super.onTouchEvent(event)
    }
}
