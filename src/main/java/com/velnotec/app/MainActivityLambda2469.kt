/*
 * No-argument callback that forwards three input fields, a label and a captured Long timestamp to
 * MainActivity.lambda2469.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda2469(
	val first: EditText,
	val second: EditText,
	val third: EditText,
	val label: TextView,
	val activity: MainActivity,
	val timestamp: Long,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2469(first, second, third, label, activity, timestamp)
	}
}
