/*
 * Wraps five values captured at construction into a no-argument function. Calling it passes them
 * unchanged, in constructor order, to MainActivity.lambda2515 and returns whatever that returns.
 * The holder is a shared Ref cell, so a value written into it is seen by all code holding it.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2515(private val input: EditText,
                                              private val text: String,
                                              private val container: LinearLayout,
                                              private val activity: MainActivity,
                                              private val holder: Ref.ObjectRef<*>) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2515(input, text, container, activity, holder)
    }
}
