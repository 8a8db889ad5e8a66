/*
 * Adapts a two-argument callback to MainActivity.lambda2224, which receives the captured views,
 * count, both SurfaceViewRenderer instances and panels, then the row and string.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function2

/**
 * Every field is a reference, so a stored instance keeps these views, renderers and the activity
 * reachable for as long as it is held.
 */
class MainActivityLambda2224(
	val container: LinearLayout,
	val titleView: TextView,
	val input: EditText,
	val activity: MainActivity,
	val count: Int,
	val subtitleView: TextView,
	val detailView: TextView,
	val hintView: TextView,
	val statusView: TextView,
	val footer: LinearLayout,
	val actionView: TextView,
	val localRenderer: SurfaceViewRenderer,
	val remoteRenderer: SurfaceViewRenderer,
	val leftPanel: LinearLayout,
	val rightPanel: LinearLayout,
) : Function2<Any?, String, Unit> {
	override operator fun invoke(row: Any?, value: String) {
		// Argument order must match lambda2224's parameter list exactly.
		MainActivity.lambda2224(
			container,
			titleView,
			input,
			activity,
			count,
			subtitleView,
			detailView,
			hintView,
			statusView,
			footer,
			actionView,
			localRenderer,
			remoteRenderer,
			leftPanel,
			rightPanel,
			row,
			value,
		)
	}
}
