/*
 * A no-argument function object that passes an input field, a text view, the activity, a number, a
 * MailboxRow, three strings and two flags to one static MainActivity method, and returns its
 * result.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView

class `MainActivity$$ExternalSyntheticLambda2186`(
    @JvmField val `f$0`: EditText,
    @JvmField val `f$1`: TextView,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: MainActivity.MailboxRow,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: String,
    @JvmField val `f$8`: Boolean,
    @JvmField val `f$9`: Boolean
) : () -> Any? {
    public override fun invoke(): Any? {
        return MainActivity.`$r8$lambda$IRO2v8x2Ol3fe3_DV09DaeO6maA`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            `f$9`
        )
    }
}
