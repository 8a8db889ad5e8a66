/*
 * Click listener that hands the activity, two object boxes, a string map, an IntRef, a text field,
 * a text view, a layout, a JSONObject consumer and the Dialog to MainActivity.onDialogConfirm.
 */
package com.velnotec.app

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class MainActivityLambda3052(val activity: MainActivity, val ref: Ref.ObjectRef<Any?>, val map: Map<String, String>, val ref1: Ref.IntRef, val editText: EditText, val ref2: Ref.ObjectRef<Any?>, val textView: TextView, val layout: LinearLayout, val function: Function1<org.json.JSONObject, Unit>, val dialog: Dialog)
    : View.OnClickListener {
  /**
   * Unlike the key-taking listener, no string is captured; the clicked view is appended after the
   * Dialog.
   */
  public override fun onClick(it: View) {
    MainActivity.onDialogConfirm(activity, ref, map, ref1, editText, ref2, textView, layout, function, dialog, it)
  }
}
