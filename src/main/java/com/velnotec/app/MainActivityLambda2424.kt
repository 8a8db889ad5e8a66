/*
 * No-argument callback that forwards a shared flag, three input fields, a label and a follow-up
 * callback to MainActivity.lambda2424.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2424(
	val flag: Ref.BooleanRef,
	val first: EditText,
	val label: TextView,
	val second: EditText,
	val third: EditText,
	val activity: MainActivity,
	val callback: Function0<Unit>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2424(flag, first, label, second, third, activity, callback)
	}
}
