/*
 * No-argument callback that runs MainActivity.lambda2402 with an input, a MailboxRow, a layout and
 * shared flag and counter boxes.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2402(
	val input: EditText,
	val row: MainActivity.MailboxRow,
	val activity: MainActivity,
	val flag: Ref.BooleanRef,
	val layout: LinearLayout,
	val counter: Ref.IntRef,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2402(input, row, activity, flag, layout, counter)
	}
}
