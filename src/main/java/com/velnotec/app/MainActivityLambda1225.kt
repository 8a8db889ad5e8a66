/*
 * A click listener that hands its fixed JSON object, JSON array, index, string and rebuild
 * callback, followed by the clicked view, to MainActivity.lambda1225.
 */
package com.velnotec.app

class MainActivityLambda1225(
    val activity: MainActivity,
    val complHint: org.json.JSONObject,
    val complAlts: org.json.JSONArray,
    val complIdx: Int,
    val complExpl: String,
    val rebuild: kotlin.jvm.functions.Function0<Any?>,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        MainActivity.lambda1225(
            activity,
            complHint,
            complAlts,
            complIdx,
            complExpl,
            rebuild,
            v,
        )
    }
}
