/*
 * A click listener that forwards complT, the JSON array, index i, muAnimal, rebuild and the
 * clicked view to MainActivity.lambda1234. Index i stays fixed per instance.
 */
package com.velnotec.app

class MainActivityLambda1234(
    val activity: MainActivity,
    val complT: Int,
    val complAlts: org.json.JSONArray,
    val i: Int,
    val muAnimal: String,
    val rebuild: kotlin.jvm.functions.Function0<Any?>,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        MainActivity.lambda1234(
            activity,
            complT,
            complAlts,
            i,
            muAnimal,
            rebuild,
            v,
        )
    }
}
