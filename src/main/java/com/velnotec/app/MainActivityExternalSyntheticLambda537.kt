/*
 * Click listener that passes its MainActivity, Int, two strings, JSONObject and Function0, then
 * the clicked View, to a class-level MainActivity method.
 */
package com.velnotec.app

import android.view.View
import org.json.JSONObject

class `MainActivity$$ExternalSyntheticLambda537`(
    @JvmField val `f$0`: MainActivity?,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: JSONObject?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: Function0<*>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainActivity.`$r8$lambda$CugkELC12IG8kJjuAUh_u8z6avA`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, view)
    }
}
