/*
 * Turns touch events into a call to MainActivity.onScrollTouch, passing captured float, int and
 * boolean boxes, a ScrollView, the activity and two fixed integers.
 */
package com.velnotec.app

import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import kotlin.jvm.internal.Ref

class MainActivityLambda3053(val ref: Ref.FloatRef, val ref1: Ref.IntRef, val scrollView: ScrollView, val ref2: Ref.BooleanRef, val activity: MainActivity, val ref3: Ref.BooleanRef, val index: Int, val index1: Int)
    : View.OnTouchListener {
  /**
   * The Boolean from onScrollTouch goes back to Android: true marks the event as consumed, false
   * lets the view handle it as usual.
   */
  public override fun onTouch(v: View, event: MotionEvent): Boolean {
    return MainActivity.onScrollTouch(ref, ref1, scrollView, ref2, activity, ref3, index, index1, v, event)
  }
}
