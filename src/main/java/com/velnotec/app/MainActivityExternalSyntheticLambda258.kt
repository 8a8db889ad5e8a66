package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda258(private val activity: MainActivity,
                                             private val holder: Ref.ObjectRef<*>,
                                             private val text: String,
                                             private val items: List<*>,
                                             private val counter: Ref.IntRef,
                                             private val input: EditText,
                                             private val secondHolder: Ref.ObjectRef<*>,
                                             private val label: TextView,
                                             private val container: LinearLayout,
                                             private val callback: Function1<*, *>) : View.OnClickListener {
    /**
     * The clicked view goes last. It is nullable in this signature and is passed on without a
     * check.
     */
    override fun onClick(view: View?) {
        MainActivity.lambda258(activity, holder, text, items, counter, input, secondHolder, label, container,
            callback, view)
    }
}
