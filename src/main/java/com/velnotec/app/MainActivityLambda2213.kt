/*
 * Adapts a two-argument callback to MainActivity.lambda2213, passing every captured value plus the
 * received row and string.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Ref boxes are shared, so changes lambda2213 makes to them reach other code holding the same
 * boxes.
 */
class MainActivityLambda2213(
	val flag: Ref.BooleanRef,
	val activity: MainActivity,
	val enabled: Boolean,
	val first: Ref.ObjectRef<Any?>,
	val second: Ref.ObjectRef<Any?>,
	val text: String,
	val third: Ref.ObjectRef<Any?>,
	val fourth: Ref.ObjectRef<Any?>,
	val flag2: Ref.BooleanRef,
	val inputs: MainActivity.BookingLocationInputs,
	val callback: Function0<Unit>,
) : Function2<Any?, String, Unit> {
	override operator fun invoke(row: Any?, value: String) {
		MainActivity.lambda2213(flag, activity, enabled, first, second, text, third, fourth, flag2, inputs, callback, row, value)
	}
}
