package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import java.io.File

class MainActivityExternalSyntheticLambda2586(private val container: LinearLayout,
                                              private val label: TextView,
                                              private val activity: MainActivity,
                                              private val bytes: ByteArray,
                                              private val text: String,
                                              private val file: File,
                                              private val index: Int,
                                              private val secondText: String,
                                              private val callback: () -> Unit) : (Any?, String) -> Any? {
    override fun invoke(item: Any?, message: String): Any? {
        return MainActivity.lambda2586(container, label, activity, bytes, text, file, index, secondText, callback,
            item, message)
    }
}
