/*
 * A no-argument function object that passes an input field, a text view, the activity, a
 * MailboxRow, a layout and two strings to one static MainActivity method.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda2000`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: TextView,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: MainActivity.MailboxRow,
    @JvmField val `f$4`: LinearLayout,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: String
) : () -> Any? {
    public override fun invoke(): Any? {
        // The EditText goes in as a live view, so any text the target reads is the text the field
        // holds when this runs.
        return MainActivity.`$r8$lambda$Nu4fe6qmGmwTUHrO7rrYYTriBTo`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`)
    }
}
