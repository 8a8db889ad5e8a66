/*
 * Two-argument callback that forwards its captured container, text views, count, both
 * SurfaceViewRenderer instances and two panels, then the two received values, to
 * MainActivity.lambda2369.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlin.jvm.functions.Function2

/**
 * Same captures as MainActivityLambda2224 except the EditText; a stored instance keeps these views
 * and renderers reachable.
 */
class MainActivityLambda2369(
	val container: LinearLayout,
	val titleView: TextView,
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
	override operator fun invoke(first: Any?, second: String) {
		MainActivity.lambda2369(
			container,
			titleView,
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
			first,
			second,
		)
	}
}
