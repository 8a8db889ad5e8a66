/*
 * Captures a text field, a layout, the activity, a MainActivity.MailboxRow, three strings and two
 * flags, and on invoke hands them to MainActivity.saveMailboxRow, returning its result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.functions.Function0

class MainActivityLambda295(val editText: EditText, val layout: LinearLayout, val activity: MainActivity, val row: MainActivity.MailboxRow, val string: String, val string1: String, val string2: String, val flag: Boolean, val flag1: Boolean)
    : Function0<Any?> {
  /**
   * The strings and flags are fixed when this object is built, so every invoke passes the same
   * values.
   */
  public override fun invoke(): Any? {
    return MainActivity.saveMailboxRow(editText, layout, activity, row, string, string1, string2, flag, flag1)
  }
}
