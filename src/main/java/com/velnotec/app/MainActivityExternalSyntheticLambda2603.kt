package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2603(private val input: EditText,
                                              private val secondInput: EditText,
                                              private val label: TextView,
                                              private val text: String,
                                              private val activity: MainActivity,
                                              private val filters: MainActivity.MarketplaceFilters,
                                              private val holder: Ref.ObjectRef<*>,
                                              private val secondHolder: Ref.ObjectRef<*>,
                                              private val thirdHolder: Ref.ObjectRef<*>,
                                              private val fourthHolder: Ref.ObjectRef<*>,
                                              private val thirdInput: EditText,
                                              private val map: Map<*, *>,
                                              private val secondMap: Map<*, *>) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2603(input, secondInput, label, text, activity, filters, holder, secondHolder,
            thirdHolder, fourthHolder, thirdInput, map, secondMap)
    }
}
