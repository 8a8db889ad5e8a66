/*
 * A click listener that, on every click, passes the activity, a number, a string, a MailboxRow,
 * three strings, two flags and the clicked view to one static MainActivity method.
 */
package com.velnotec.app

import android.view.View

class `MainActivity$$ExternalSyntheticLambda2137`(
    @JvmField val `f$0`: MainActivity,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: MainActivity.MailboxRow,
    @JvmField val `f$4`: String,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: Boolean,
    @JvmField val `f$8`: Boolean
) : View.OnClickListener {
    /**
     * The view may be null, and it is passed on without a check.
     */
    public override fun onClick(view: View?) {
        MainActivity.`$r8$lambda$OIlH1GhKdvu7u7TE05_Pu8MHDds`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            view
        )
    }
}
