/*
 * Routes every touch event on a view to MainActivity.onSlotBookingTouch, along with slot-booking
 * state captured when the listener was built.
 */
package com.velnotec.app

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import kotlin.jvm.internal.Ref

/**
 * totalY and targetSec are Ref boxes shared with the creator, so any value written through them
 * carries over between touch events.
 */
class SlotBookingTouchListener(
    val totalY: Ref.FloatRef,
    val allotted: List<*>,
    val activity: MainActivity,
    val targetSec: Ref.IntRef,
    val dialog: Dialog,
    val tvRemaining: TextView,
    val ivStock: ImageView,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The handler's Boolean becomes onTouch's result, which Android reads as whether the event
        // was consumed.
        return MainActivity.onSlotBookingTouch(
            totalY,
            allotted,
            activity,
            targetSec,
            dialog,
            tvRemaining,
            ivStock,
            view,
            event
        )
    }
}
