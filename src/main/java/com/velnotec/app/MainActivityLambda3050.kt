/*
 * Acts as a View.OnClickListener that forwards eleven captured values, among them a string, a map,
 * shared boxes and a consumer of org.json.JSONObject, plus the clicked view, to
 * MainActivity.onDialogConfirmWithKey.
 */
package com.velnotec.app

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class MainActivityLambda3050(val activity: MainActivity, val ref: Ref.ObjectRef<Any?>, val string: String, val map: Map<String, String>, val ref1: Ref.IntRef, val editText: EditText, val ref2: Ref.ObjectRef<Any?>, val textView: TextView, val layout: LinearLayout, val function: Function1<org.json.JSONObject, Unit>,
    val dialog: Dialog) : View.OnClickListener {
  /**
   * Android calls onClick for the view this listener is attached to; the clicked view is passed
   * last, after the Dialog, and nothing is returned.
   */
  public override fun onClick(it: View) {
    MainActivity.onDialogConfirmWithKey(activity, ref, string, map, ref1, editText, ref2, textView, layout, function, dialog,
        it)
  }
}
