/*
 * Holds six EditTexts, a TextView, a MainActivity and a Function0. Because the EditTexts share one
 * type, only their position tells the target method which field each one is.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda545`(
    @JvmField val `f$0`: EditText?,
    @JvmField val `f$1`: EditText?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: TextView?,
    @JvmField val `f$4`: EditText?,
    @JvmField val `f$5`: EditText?,
    @JvmField val `f$6`: EditText?,
    @JvmField val `f$7`: MainActivity?,
    @JvmField val `f$8`: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$0eeQKjEML3zxnj8vWsl5wUULEwE`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
