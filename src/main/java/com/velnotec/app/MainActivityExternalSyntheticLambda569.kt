/*
 * Holds four EditTexts, a TextView, a MainActivity and a Function0, and passes them in order to a
 * class-level MainActivity method each time it is invoked.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda569`(
    @JvmField val `f$0`: EditText?,
    @JvmField val `f$1`: EditText?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: EditText?,
    @JvmField val `f$4`: TextView?,
    @JvmField val `f$5`: MainActivity?,
    @JvmField val `f$6`: Function0<*>?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$4A6EetZswOZSAsRW5mvuLFj9zSo`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
