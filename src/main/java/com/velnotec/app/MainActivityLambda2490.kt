/*
 * Two-argument callback that forwards two layouts, three shared ObjectRefs, two text views and a
 * follow-up callback, then the received item and value, to MainActivity.lambda2490.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * The ObjectRefs are shared boxes, so their contents can change between invocations.
 */
class MainActivityLambda2490(
	val layout: LinearLayout,
	val first: Ref.ObjectRef<Any?>,
	val layout1: LinearLayout,
	val second: Ref.ObjectRef<Any?>,
	val activity: MainActivity,
	val titleView: TextView,
	val subtitleView: TextView,
	val third: Ref.ObjectRef<Any?>,
	val callback: Function0<Unit>,
) : Function2<Any?, String, Unit> {
	override operator fun invoke(item: Any?, value: String) {
		MainActivity.lambda2490(layout, first, layout1, second, activity, titleView, subtitleView, third, callback, item, value)
	}
}
