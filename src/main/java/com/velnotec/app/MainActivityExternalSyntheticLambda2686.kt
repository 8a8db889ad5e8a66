package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2686(private val flag: Ref.BooleanRef,
                                              private val container: LinearLayout,
                                              private val label: TextView,
                                              private val holder: Ref.ObjectRef<*>,
                                              private val activity: MainActivity,
                                              private val secondLabel: TextView,
                                              private val thirdLabel: TextView,
                                              private val secondHolder: Ref.ObjectRef<*>,
                                              private val text: String,
                                              private val secondContainer: LinearLayout) : (Any?, String) -> Any? {
    override fun invoke(item: Any?, message: String): Any? {
        return MainActivity.lambda2686(flag, container, label, holder, activity, secondLabel, thirdLabel,
            secondHolder, text, secondContainer, item, message)
    }
}
