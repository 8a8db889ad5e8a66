/*
 * Adapts a two-argument call for MainActivity.lambda1509, adding a stored callback, preferences, a
 * string, a shared holder, a file, the activity and another string.
 */
package com.velnotec.app

import android.content.SharedPreferences
import java.io.File
import kotlin.jvm.internal.Ref

class MainActivityLambda1509(
    val callback: (Any?, Any?) -> Any?,
    val preferences: SharedPreferences,
    val text: String,
    val first: Ref.ObjectRef<*>,
    val file: File,
    val activity: MainActivity,
    val text1: String
) : (Any?, Any?) -> Any? {
    /**
     * The cast on p2 lets null through but throws ClassCastException for any value that is not a
     * String. The target always receives p1 unchecked.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = MainActivity.lambda1509(callback, preferences, text, first, file, activity, text1, p1, p2 as String?)
}
