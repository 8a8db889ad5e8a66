/*
 * Forwards a two-argument call to MainActivity.onImageRowResult, with the five captured values
 * before both call arguments, and returns its result.
 */
package com.velnotec.app

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Passes the captured views with both callback arguments to MainActivity. */
class ImageRowCallback(
    val layout: LinearLayout,
    val activity: MainActivity,
    val value: String,
    val textView: TextView,
    val imageView: ImageView
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // A null second passes, but a non-String second throws ClassCastException.
        return MainActivity.onImageRowResult(layout, activity, value, textView, imageView, first, second as String?)
    }
}
