package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class MainActivityExternalSyntheticLambda2630(private val input: EditText,
                                              private val secondInput: EditText,
                                              private val label: TextView,
                                              private val thirdInput: EditText,
                                              private val activity: MainActivity,
                                              private val container: LinearLayout,
                                              private val callback: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2630(input, secondInput, label, thirdInput, activity, container, callback)
    }
}
