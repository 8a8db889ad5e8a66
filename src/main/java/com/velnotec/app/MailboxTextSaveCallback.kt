/*
 * Calls MainActivity.onMailboxTextSave with the edit field, its line, rid and stage when invoked.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout

import kotlin.jvm.functions.Function0

class MailboxTextSaveCallback(
    val editText: EditText,
    val line: LinearLayout,
    val activity: MainActivity,
    val rid: String,
    val stage: String,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The handler receives the EditText itself, not its text, so whatever is in the field at
        // invocation time is what it reads.
        return MainActivity.onMailboxTextSave(
            editText,
            line,
            activity,
            rid,
            stage
        )
    }
}
