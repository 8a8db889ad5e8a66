/*
 * Captures a JSONObject, nine EditTexts, a TextView, a MainActivity, a Ref.ObjectRef and a
 * nullable boxed Long, then forwards all of them to a class-level MainActivity method.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda56`(
    @JvmField val `f$0`: JSONObject?,
    @JvmField val `f$1`: EditText?,
    @JvmField val `f$2`: EditText?,
    @JvmField val `f$3`: EditText?,
    @JvmField val `f$4`: EditText?,
    @JvmField val `f$5`: EditText?,
    @JvmField val `f$6`: EditText?,
    @JvmField val `f$7`: EditText?,
    @JvmField val `f$8`: Long?,
    @JvmField val `f$9`: MainActivity?,
    @JvmField val `f$10`: Ref.ObjectRef<*>?,
    @JvmField val `f$11`: EditText?,
    @JvmField val `f$12`: EditText?,
    @JvmField val `f$13`: TextView?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The Long may be null and is passed as is. The ObjectRef is shared, so a value the target
        // stores there is visible to code holding the same box.
        return MainActivity.`$r8$lambda$040Fi2HX3yndhjaAiCU5PIwDNLw`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`)
    }
}
