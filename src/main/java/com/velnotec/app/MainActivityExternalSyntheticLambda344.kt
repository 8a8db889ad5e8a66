/*
 * Holds an EditText, a Set, three TextViews, a LinearLayout, a MainActivity and two strings. On
 * invoke it passes them in field order to a class-level MainActivity method and returns that
 * method's result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda344`(
    @JvmField val `f$0`: EditText?,
    @JvmField val `f$1`: Set<*>?,
    @JvmField val `f$2`: TextView?,
    @JvmField val `f$3`: MainActivity?,
    @JvmField val `f$4`: LinearLayout?,
    @JvmField val `f$5`: TextView?,
    @JvmField val `f$6`: TextView?,
    @JvmField val `f$7`: String?,
    @JvmField val `f$8`: String?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$8orc1nfv4w3ZV5KpQTAQTWA8kdI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
