package com.velnotec.app

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2646(private val input: EditText,
                                              private val label: TextView,
                                              private val index: Int,
                                              private val holder: Ref.ObjectRef<*>,
                                              private val checkBox: CheckBox,
                                              private val secondInput: EditText,
                                              private val thirdInput: EditText,
                                              private val fourthInput: EditText,
                                              private val fifthInput: EditText,
                                              private val sixthInput: EditText,
                                              private val seventhInput: EditText,
                                              private val eighthInput: EditText,
                                              private val secondHolder: Ref.ObjectRef<*>,
                                              private val activity: MainActivity,
                                              private val container: LinearLayout,
                                              private val callback: () -> Unit) : () -> Any? {
    /**
     * Eight parameters share the EditText type, so reordering the constructor or this call would
     * still compile but would hand the wrong field to the target.
     */
    override fun invoke(): Any? {
        return MainActivity.lambda2646(input, label, index, holder, checkBox, secondInput, thirdInput, fourthInput,
            fifthInput, sixthInput, seventhInput, eighthInput, secondHolder, activity, container, callback)
    }
}
