/*
 * Carries two shared object holders, a PlaceHit, a text view and a layout, and on invoke passes
 * all five to MainActivity.lambda1350.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityLambda1350(
    val first: Ref.ObjectRef<*>,
    val hit: MainActivity.PlaceHit,
    val textView: TextView,
    val linearLayout: LinearLayout,
    val second: Ref.ObjectRef<*>
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1350(first, hit, textView, linearLayout, second)
}
