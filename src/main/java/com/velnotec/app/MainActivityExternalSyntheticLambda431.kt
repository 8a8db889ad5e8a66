/*
 * Captures three EditTexts, a TextView, two Ints, a JSONObject, a Double and a Ref.IntRef. It also
 * holds two MainActivity.PlaceHit values, two MainActivity.BookingLocationInputs and the
 * MainActivity. On invoke it forwards all fourteen to a class-level MainActivity method.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda431`(
    @JvmField val `f$0`: EditText?,
    @JvmField val `f$1`: TextView?,
    @JvmField val `f$2`: Int,
    @JvmField val `f$3`: JSONObject?,
    @JvmField val `f$4`: MainActivity.PlaceHit?,
    @JvmField val `f$5`: EditText?,
    @JvmField val `f$6`: MainActivity.BookingLocationInputs?,
    @JvmField val `f$7`: EditText?,
    @JvmField val `f$8`: MainActivity.PlaceHit?,
    @JvmField val `f$9`: MainActivity.BookingLocationInputs?,
    @JvmField val `f$10`: Double,
    @JvmField val `f$11`: Int,
    @JvmField val `f$12`: Ref.IntRef?,
    @JvmField val `f$13`: MainActivity?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // PlaceHit and BookingLocationInputs appear twice each, at f$4/f$6 and f$8/f$9. Same-typed
        // constructor arguments swapped by mistake would still compile but pair the wrong values.
        return MainActivity.`$r8$lambda$9blIkfS0Vq0jNveqgqcf0upVXMQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`)
    }
}
