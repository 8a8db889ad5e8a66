/*
 * Holds an EditText, a JSONArray, a TextView, a MainActivity, two Ints, two LinearLayouts and a
 * Function0.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONArray

class `MainActivity$$ExternalSyntheticLambda532`(
    @JvmField val `f$0`: EditText?,
    @JvmField val `f$1`: JSONArray?,
    @JvmField val `f$2`: TextView?,
    @JvmField val `f$3`: MainActivity?,
    @JvmField val `f$4`: Int,
    @JvmField val `f$5`: Int,
    @JvmField val `f$6`: LinearLayout?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: LinearLayout?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The two Ints and the two LinearLayouts sit in fixed slots, f$4/f$5 and f$6/f$8. The
        // target tells them apart only by position, so the constructor order must stay aligned
        // with its parameters.
        return MainActivity.`$r8$lambda$0pZ8Otu40MCfkB_frZt52O1TlIg`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`)
    }
}
