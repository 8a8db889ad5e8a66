/*
 * Carries the activity, a text view, five shared object holders, a WebView and an edit field, and
 * passes them to MainActivity.lambda1459 on invoke.
 */
package com.velnotec.app

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1459(
    val activity: MainActivity,
    val textView: TextView,
    val first: Ref.ObjectRef<*>,
    val second: Ref.ObjectRef<*>,
    val third: Ref.ObjectRef<*>,
    val fourth: Ref.ObjectRef<*>,
    val webView: WebView,
    val editText: EditText,
    val fifth: Ref.ObjectRef<*>
) : () -> Any? {
    /**
     * Each object holder is passed as the same instance, so values the target stores in them
     * remain visible to the code that created this object.
     */
    override fun invoke(): Any? = MainActivity.lambda1459(activity, textView, first, second, third, fourth, webView, editText, fifth)
}
