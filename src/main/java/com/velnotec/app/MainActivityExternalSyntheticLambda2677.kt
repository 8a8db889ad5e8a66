package com.velnotec.app

import kotlin.jvm.internal.Ref

class MainActivityExternalSyntheticLambda2677(private val index: Int,
                                              private val activity: MainActivity,
                                              private val counter: Ref.IntRef,
                                              private val secondCounter: Ref.IntRef,
                                              private val holder: Ref.ObjectRef<*>,
                                              private val callback: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2677(index, activity, counter, secondCounter, holder, callback)
    }
}
