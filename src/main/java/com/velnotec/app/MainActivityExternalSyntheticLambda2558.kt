package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView

class MainActivityExternalSyntheticLambda2558(private val activity: MainActivity,
                                              private val index: Int,
                                              private val text: String,
                                              private val container: LinearLayout,
                                              private val label: TextView,
                                              private val secondContainer: LinearLayout,
                                              private val callback: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2558(activity, index, text, container, label, secondContainer, callback)
    }
}
