/*
 * Holds two views, the activity, a Long and a shared object holder, and on invoke passes all five
 * to MainActivity.lambda1279, returning whatever it returns.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1279(
    val editText: EditText,
    val textView: TextView,
    val activity: MainActivity,
    val value: Long,
    val result: Ref.ObjectRef<*>
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1279(editText, textView, activity, value, result)
}
