/*
 * No-argument callback that runs MainActivity.lambda2459 with a label, text, one PlaceHit, a
 * layout and a callback accepting a PlaceHit.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class MainActivityLambda2459(
	val label: TextView,
	val text: String,
	val hit: MainActivity.PlaceHit,
	val layout: LinearLayout,
	val callback: Function1<MainActivity.PlaceHit, Unit>,
) : Function0<Unit> {
	override operator fun invoke() {
		MainActivity.lambda2459(label, text, hit, layout, callback)
	}
}
