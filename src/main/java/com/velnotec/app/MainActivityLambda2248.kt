/*
 * No-argument callback that runs MainActivity.lambda2248 with the captured count, JSON object,
 * follow-up callback and text.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0
import org.json.JSONObject

class MainActivityLambda2248(
	val activity: MainActivity,
	val count: Int,
	val json: JSONObject,
	val callback: Function0<Unit>,
	val text: String,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2248(activity, count, json, callback, text)
	}
}
