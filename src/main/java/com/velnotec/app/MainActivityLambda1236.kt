/*
 * A click listener that forwards the input field, the JSON array, index i, noun, rebuild,
 * feeTense, feeVerb, the answer frame, a JSON object and the clicked view to
 * MainActivity.lambda1236. The references are fixed, but the callee may still change the contents
 * of the views and JSON objects.
 */
package com.velnotec.app

class MainActivityLambda1236(
    val activity: MainActivity,
    val answerRowInput: android.widget.EditText,
    val complAlts: org.json.JSONArray,
    val i: Int,
    val noun: String,
    val rebuild: kotlin.jvm.functions.Function0<Any?>,
    val feeTense: Int,
    val feeVerb: String,
    val answerBlock: android.widget.FrameLayout,
    val jeConjUnder: org.json.JSONObject,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        MainActivity.lambda1236(
            activity,
            answerRowInput,
            complAlts,
            i,
            noun,
            rebuild,
            feeTense,
            feeVerb,
            answerBlock,
            jeConjUnder,
            v,
        )
    }
}
