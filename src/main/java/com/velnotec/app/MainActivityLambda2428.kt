/*
 * Two-argument callback that forwards the captured layout, latitude, longitude and label, then the
 * received values, to MainActivity.lambda2428.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function2

/**
 * Coordinates are fixed when the instance is built.
 */
class MainActivityLambda2428(
	val layout: LinearLayout,
	val activity: MainActivity,
	val latitude: Double,
	val longitude: Double,
	val label: TextView,
) : Function2<Any?, String, Unit> {
	override operator fun invoke(first: Any?, second: String) {
		MainActivity.lambda2428(layout, activity, latitude, longitude, label, first, second)
	}
}
