package com.velnotec.app

class MainActivityExternalSyntheticLambda2679(private val activity: MainActivity,
                                              private val index: Int,
                                              private val text: String,
                                              private val secondIndex: Int,
                                              private val callback: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.lambda2679(activity, index, text, secondIndex, callback)
    }
}
