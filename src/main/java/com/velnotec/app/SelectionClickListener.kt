/*
 * Each click forwards the set, two ints, two text views and the clicked view to
 * MainActivity.onSelectionClick.
 */
package com.velnotec.app

import android.view.View
import android.widget.TextView

/** Passes the captured set and views with the clicked view to MainActivity. */
class SelectionClickListener(
    val activity: MainActivity,
    val set: Set<*>,
    val intValue: Int,
    val textView: TextView,
    val intValue2: Int,
    val textView2: TextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any return value is discarded.
        MainActivity.onSelectionClick(activity, set, intValue, textView, intValue2, textView2, view)
    }
}
