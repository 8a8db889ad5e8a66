/*
 * A click listener that forwards complT, the JSON array, index i, caseLabel, rebuild and the
 * clicked view to MainActivity.lambda1226. Because i is fixed, each instance always sends the same
 * index.
 */
package com.velnotec.app

class MainActivityLambda1226(
    val activity: MainActivity,
    val complT: Int,
    val complAlts: org.json.JSONArray,
    val i: Int,
    val caseLabel: String,
    val rebuild: kotlin.jvm.functions.Function0<Any?>,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        MainActivity.lambda1226(
            activity,
            complT,
            complAlts,
            i,
            caseLabel,
            rebuild,
            v,
        )
    }
}
