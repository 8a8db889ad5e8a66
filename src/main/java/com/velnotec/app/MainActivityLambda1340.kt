/*
 * Bundles a shared flag holder, a text view, three strings, a byte array, the activity and a
 * callback, and hands them to MainActivity.lambda1340. The array reference is passed, not a copy.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1340(
    val flag: Ref.BooleanRef,
    val textView: TextView,
    val text: String,
    val bytes: ByteArray,
    val text1: String,
    val activity: MainActivity,
    val text2: String,
    val callback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1340(flag, textView, text, bytes, text1, activity, text2, callback)
}
