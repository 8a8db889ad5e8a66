package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import org.json.JSONObject

class MainActivityExternalSyntheticLambda268(private val input: EditText,
                                             private val secondInput: EditText,
                                             private val thirdInput: EditText,
                                             private val label: TextView,
                                             private val activity: MainActivity,
                                             private val json: JSONObject) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda268(input, secondInput, thirdInput, label, activity, json)
    }
}
