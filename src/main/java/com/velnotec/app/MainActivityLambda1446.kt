/*
 * Serves as a click listener that stores the activity, an index, a JSONObject, two booleans, an
 * Int and three strings, and forwards them to MainActivity.lambda1446.
 */
package com.velnotec.app

import android.view.View
import org.json.JSONObject

class MainActivityLambda1446(
    val activity: MainActivity,
    val index: Int,
    val json: JSONObject,
    val flag: Boolean,
    val flag2: Boolean,
    val text: String,
    val count: Int,
    val text1: String,
    val text2: String
) : View.OnClickListener {
    override fun onClick(viewPlay: View) {
        // The clicked view is passed last, after the nine stored values.
        MainActivity.lambda1446(activity, index, json, flag, flag2, text, count, text1, text2, viewPlay)
    }
}
