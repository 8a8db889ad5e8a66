/*
 * No-argument callback that passes four captured EditText fields, the activity and a label to
 * MainActivity.lambda2379.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda2379(
	val first: EditText,
	val second: EditText,
	val third: EditText,
	val activity: MainActivity,
	val label: TextView,
	val fourth: EditText,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2379(first, second, third, activity, label, fourth)
	}
}
