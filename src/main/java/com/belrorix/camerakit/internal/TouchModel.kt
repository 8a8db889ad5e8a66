package com.belrorix.camerakit.internal

import android.view.MotionEvent
import android.view.View

/** Whether a view passes its touches on, and to what. */
sealed interface TouchModel

interface TouchModelConsumer {
    fun accept(model: TouchModel)
}

abstract class EnabledTouchModel : TouchModel {
    abstract fun onTouch(view: View, event: MotionEvent): Boolean
}

object DisabledTouchModel : TouchModel
