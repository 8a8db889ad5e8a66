/*
 * Takes a two-argument call and forwards it to MainActivity.lambda1312, together with two layouts,
 * the activity, two Ints, a JSONObject and a stored callback.
 */
package com.velnotec.app

import android.widget.LinearLayout
import org.json.JSONObject

class MainActivityLambda1312(
    val linearLayout: LinearLayout,
    val linearLayout2: LinearLayout,
    val activity: MainActivity,
    val index: Int,
    val count: Int,
    val json: JSONObject,
    val callback: () -> Any?
) : (Any?, String?) -> Any? {
    /**
     * The stored values go first and the two call arguments go last, in this order, to match the
     * target's parameter list.
     */
    override fun invoke(summaryText: Any?, ord: String?): Any? = MainActivity.lambda1312(linearLayout, linearLayout2, activity, index, count, json, callback, summaryText, ord)
}
