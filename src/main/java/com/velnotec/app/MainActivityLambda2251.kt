/*
 * Click listener that passes its captured JSON object, enabled flag, follow-up callback and text,
 * plus the clicked view, to MainActivity.lambda2251.
 */
package com.velnotec.app

import android.view.View
import kotlin.jvm.functions.Function0
import org.json.JSONObject

class MainActivityLambda2251(
	val activity: MainActivity,
	val json: JSONObject,
	val enabled: Boolean,
	val callback: Function0<Unit>,
	val text: String,
) : View.OnClickListener {
	override fun onClick(v: View) {
		MainActivity.lambda2251(activity, json, enabled, callback, text, v)
	}
}
