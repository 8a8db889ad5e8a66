/*
 * No-argument callback that runs MainActivity.lambda2253 with the captured EditText, count, JSON
 * object, enabled flag and follow-up callback.
 */
package com.velnotec.app

import android.widget.EditText
import kotlin.jvm.functions.Function0
import org.json.JSONObject

class MainActivityLambda2253(
	val input: EditText,
	val activity: MainActivity,
	val count: Int,
	val json: JSONObject,
	val enabled: Boolean,
	val callback: Function0<Unit>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2253(input, activity, count, json, enabled, callback)
	}
}
