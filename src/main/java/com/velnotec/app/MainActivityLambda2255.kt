/*
 * Click listener forwarding its captured layout, views, count and JSON object, plus the clicked
 * view, to MainActivity.lambda2255.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject

class MainActivityLambda2255(
	val activity: MainActivity,
	val count: Int,
	val layout: LinearLayout,
	val textView: TextView,
	val json: JSONObject,
	val detailView: TextView,
) : View.OnClickListener {
	override fun onClick(v: View) {
		MainActivity.lambda2255(activity, count, layout, textView, json, detailView, v)
	}
}
