/*
 * No-argument callback that runs MainActivity.lambda2245 with its captured input, labels, layouts
 * and shared Ref boxes.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * flag and the ObjectRefs are shared boxes; values lambda2245 stores in them are seen by other
 * callbacks capturing the same boxes.
 */
class MainActivityLambda2245(
	val flag: Ref.BooleanRef,
	val input: EditText,
	val label: TextView,
	val first: Ref.ObjectRef<Any?>,
	val second: Ref.ObjectRef<Any?>,
	val layout: LinearLayout,
	val activity: MainActivity,
	val footer: LinearLayout,
	val titleView: TextView,
	val subtitleView: TextView,
	val third: Ref.ObjectRef<Any?>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2245(flag, input, label, first, second, layout, activity, footer, titleView, subtitleView, third)
	}
}
