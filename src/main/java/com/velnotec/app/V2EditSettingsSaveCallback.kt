/*
 * Wraps the save action of a settings dialog as a no-argument callback that calls
 * MainActivity.onV2EditSettingsSave with the dialog's inputs and the dialog itself.
 */
package com.velnotec.app

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.functions.Function0

/**
 * velnotecType and STARTING_MANUAL_SEARCH_ID are plain Int copies taken at construction, so later
 * changes at the creation site do not reach the handler.
 */
class V2EditSettingsSaveCallback(
    val audsettings: EditText,
    val videoSettings: TextView,
    val velnotecType: Int,
    val STARTING_MANUAL_SEARCH_ID: Int,
    val savedpathaud: EditText,
    val savedpathimage: EditText,
    val activity: MainActivity,
    val dialog: Dialog,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return MainActivity.onV2EditSettingsSave(
            audsettings,
            videoSettings,
            velnotecType,
            STARTING_MANUAL_SEARCH_ID,
            savedpathaud,
            savedpathimage,
            activity,
            dialog
        )
    }
}
