package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2613(private val activity: MainActivity,
                                              private val holder: Ref.ObjectRef<*>,
                                              private val text: String,
                                              private val input: EditText,
                                              private val secondInput: EditText,
                                              private val label: TextView,
                                              private val secondText: String,
                                              private val filters: MainActivity.MarketplaceFilters,
                                              private val secondHolder: Ref.ObjectRef<*>,
                                              private val thirdHolder: Ref.ObjectRef<*>,
                                              private val fourthHolder: Ref.ObjectRef<*>,
                                              private val thirdInput: EditText,
                                              private val map: Map<*, *>,
                                              private val secondMap: Map<*, *>) : View.OnClickListener {
    /**
     * Captured fields keep constructor order and the clicked view, possibly null, comes last. With
     * two String, three EditText and four Ref parameters, reordering them would still compile but
     * would feed the wrong values to the target.
     */
    override fun onClick(view: View?) {
        MainActivity.lambda2613(activity, holder, text, input, secondInput, label, secondText, filters,
            secondHolder, thirdHolder, fourthHolder, thirdInput, map, secondMap, view)
    }
}
