/*
 * A no-argument function object that bundles two BookingLocationInputs, four shared object boxes,
 * a JSON object, six input fields, a text view, the activity and a callback, and passes all
 * sixteen to one static MainActivity method in constructor order.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda2185`(
    @JvmField val `f$0`: MainActivity.BookingLocationInputs,
    @JvmField val `f$1`: Ref.ObjectRef<*>,
    @JvmField val `f$2`: MainActivity.BookingLocationInputs,
    @JvmField val `f$3`: Ref.ObjectRef<*>,
    @JvmField val `f$4`: JSONObject,
    @JvmField val `f$5`: EditText,
    @JvmField val `f$6`: Ref.ObjectRef<*>,
    @JvmField val `f$7`: MainActivity,
    @JvmField val `f$8`: Ref.ObjectRef<*>,
    @JvmField val `f$9`: EditText,
    @JvmField val `f$10`: EditText,
    @JvmField val `f$11`: EditText,
    @JvmField val `f$12`: EditText,
    @JvmField val `f$13`: EditText,
    @JvmField val `f$14`: TextView,
    @JvmField val `f$15`: () -> Unit
) : () -> Any? {
    public override fun invoke(): Any? {
        // The arguments are matched by position only. The two BookingLocationInputs share a type,
        // and so do the six EditText fields, so swapping two of them still compiles but sends the
        // wrong input to the target.
        return MainActivity.`$r8$lambda$0VqY3UTz_VkZrYkAgEKbUPdFMQI`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            `f$9`,
            `f$10`,
            `f$11`,
            `f$12`,
            `f$13`,
            `f$14`,
            `f$15`
        )
    }
}
