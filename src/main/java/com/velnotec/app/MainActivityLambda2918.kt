/*
 * Bundles two integers, a text field, a text view, the activity and a follow-up function, and
 * invoke forwards them in constructor order to MainActivity.applyNumberInput.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda2918(val index: Int, val editText: EditText, val activity: MainActivity, val textView: TextView, val index1: Int, val function: Function0<Any?>)
    : Function0<Any?> {
  /**
   * index and index1 keep separate positions, so swapping them here would swap their meaning in
   * the call.
   */
  public override fun invoke(): Any? {
    return MainActivity.applyNumberInput(index, editText, activity, textView, index1, function)
  }
}
