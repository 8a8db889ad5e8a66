/*
 * No-argument callback that runs MainActivity.lambda2397 with two captured input fields, a layout,
 * a shared ObjectRef and a follow-up callback.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2397(
	val first: EditText,
	val second: EditText,
	val layout: LinearLayout,
	val activity: MainActivity,
	val ref: Ref.ObjectRef<Any?>,
	val callback: Function0<Unit>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2397(first, second, layout, activity, ref, callback)
	}
}
