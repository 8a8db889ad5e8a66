package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class MainActivityExternalSyntheticLambda2536(private val container: LinearLayout,
                                              private val label: TextView,
                                              private val activity: MainActivity,
                                              private val input: EditText,
                                              private val hit: MainActivity.PlaceHit,
                                              private val secondInput: EditText,
                                              private val inputs: MainActivity.BookingLocationInputs,
                                              private val thirdInput: EditText,
                                              private val secondHit: MainActivity.PlaceHit,
                                              private val secondInputs: MainActivity.BookingLocationInputs,
                                              private val decimal: Double,
                                              private val index: Int) : (Any?, String) -> Any? {
    /**
     * item and text are added after the captured fields. Three EditText and two PlaceHit
     * parameters share types, so a reordering would still compile but would shift the arguments
     * the target receives.
     */
    override fun invoke(item: Any?, text: String): Any? {
        return MainActivity.lambda2536(container, label, activity, input, hit, secondInput, inputs, thirdInput,
            secondHit, secondInputs, decimal, index, item, text)
    }
}
