/*
 * A click listener that forwards complT, the card frame, a prompt string, a text view and the
 * clicked view to MainActivity.lambda1227. None of these values changes after construction.
 */
package com.velnotec.app

class MainActivityLambda1227(
    val activity: MainActivity,
    val complT: Int,
    val complCard: android.widget.FrameLayout,
    val feeRetryPromptText: String,
    val answerLine2: android.widget.TextView,
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        MainActivity.lambda1227(
            activity,
            complT,
            complCard,
            feeRetryPromptText,
            answerLine2,
            v,
        )
    }
}
