/*
 * Click listener that forwards its captured views, JSON object and count, together with the
 * clicked view, to MainActivity.lambda2233.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject

class MainActivityLambda2233(
	val activity: MainActivity,
	val count: Int,
	val layout: LinearLayout,
	val textView: TextView,
	val json: JSONObject,
	val anchor: View,
	val detailView: TextView,
) : View.OnClickListener {
	override fun onClick(v: View) {
		MainActivity.lambda2233(activity, count, layout, textView, json, anchor, detailView, v)
	}
}
