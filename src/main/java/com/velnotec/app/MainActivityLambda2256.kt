/*
 * Two-argument callback that forwards the captured layout, JSON object, enabled flag and follow-up
 * callback, then the received item and text, to MainActivity.lambda2256.
 */
package com.velnotec.app

import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class MainActivityLambda2256(
	val layout: LinearLayout,
	val activity: MainActivity,
	val json: JSONObject,
	val enabled: Boolean,
	val callback: Function0<Unit>,
) : Function2<Any?, String, Unit> {
	override operator fun invoke(item: Any?, text: String) {
		MainActivity.lambda2256(layout, activity, json, enabled, callback, item, text)
	}
}
