/*
 * No-argument callback that runs MainActivity.lambda2484 with a shared flag, a shared ObjectRef, a
 * label and a follow-up callback.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MainActivityLambda2484(
	val flag: Ref.BooleanRef,
	val ref: Ref.ObjectRef<Any?>,
	val label: TextView,
	val activity: MainActivity,
	val callback: Function0<Unit>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2484(flag, ref, label, activity, callback)
	}
}
