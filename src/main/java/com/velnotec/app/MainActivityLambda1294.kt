/*
 * Serves as a click listener that carries the activity, three views, a list, a map and four shared
 * mutable holders, and sends every click to MainActivity.lambda1294.
 */
package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1294(
    val activity: MainActivity,
    val textView: TextView,
    val linearLayout: LinearLayout,
    val list: List<*>,
    val map: Map<*, *>,
    val linearLayout2: LinearLayout,
    val flag: Ref.BooleanRef,
    val first: Ref.ObjectRef<*>,
    val second: Ref.ObjectRef<*>,
    val editText: EditText,
    val third: Ref.ObjectRef<*>,
    val anchorView: View
) : View.OnClickListener {
    override fun onClick(viewDirStatus: View) {
        // The clicked view goes after the twelve stored values. The Ref holders are passed by
        // reference, so any value the target writes into them is seen by every other holder of the
        // same Ref.
        MainActivity.lambda1294(activity, textView, linearLayout, list, map, linearLayout2, flag, first, second, editText, third, anchorView, viewDirStatus)
    }
}
