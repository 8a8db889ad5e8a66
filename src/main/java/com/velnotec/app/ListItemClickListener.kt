/*
 * Forwards each click on a view it is set on to MainActivity.onListItemClick, with the ten
 * constructor values ahead of the clicked view.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Passes the captured views and values with the clicked view to MainActivity. */
class ListItemClickListener(
    val activity: MainActivity,
    val textView: TextView,
    val intValue: Int,
    val layout: LinearLayout,
    val value: String,
    val flag: Boolean,
    val intValue2: Int,
    val value2: String,
    val value3: String,
    val callback: () -> Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The handler's return value is dropped, since onClick returns Unit.
        MainActivity.onListItemClick(activity, textView, intValue, layout, value, flag, intValue2, value2, value3, callback, view)
    }
}
