/*
 * No-argument callback running MainActivity.lambda229 with the captured count, label, input field
 * and text; all of its work happens there.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.functions.Function0

class MainActivityLambda229(
	val count: Int,
	val textView: TextView,
	val activity: MainActivity,
	val input: EditText,
	val text: String,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda229(count, textView, activity, input, text)
	}
}
