/*
 * Captures a TextView, a MainActivity, a shared Ref.ObjectRef and two EditTexts for a no-argument
 * function. Whatever the target stores in the ObjectRef outlives the call.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class `MainActivity$$ExternalSyntheticLambda652`(
    @JvmField val `f$0`: TextView?,
    @JvmField val `f$1`: MainActivity?,
    @JvmField val `f$2`: Ref.ObjectRef<*>?,
    @JvmField val `f$3`: EditText?,
    @JvmField val `f$4`: EditText?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$7wUNDOmNp0xPYF9loCU71nhAWVw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`)
    }
}
