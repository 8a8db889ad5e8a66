package com.velnotec.app

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.io.File
import org.json.JSONObject

class MainActivityExternalSyntheticLambda2579(private val container: LinearLayout,
                                              private val file: File,
                                              private val secondContainer: LinearLayout,
                                              private val activity: MainActivity,
                                              private val text: String,
                                              private val input: EditText,
                                              private val thirdContainer: LinearLayout,
                                              private val fourthContainer: LinearLayout,
                                              private val secondText: String,
                                              private val index: Int,
                                              private val thirdText: String,
                                              private val fourthText: String,
                                              private val frame: FrameLayout,
                                              private val json: JSONObject) : Runnable {
    /**
     * The File, views and JSONObject are held by reference, so the target sees their state at the
     * moment run executes, not when this object was built.
     */
    override fun run() {
        MainActivity.lambda2579(container, file, secondContainer, activity, text, input, thirdContainer,
            fourthContainer, secondText, index, thirdText, fourthText, frame, json)
    }
}
