/*
 * A dialog click listener that passes a number, a list, the activity, a MailboxRow, three strings
 * and two flags, then the dialog and the which value, to one static MainActivity method.
 */
package com.velnotec.app

import android.content.DialogInterface

class `MainActivity$$ExternalSyntheticLambda2157`(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: List<*>,
    @JvmField val `f$2`: MainActivity,
    @JvmField val `f$3`: MainActivity.MailboxRow,
    @JvmField val `f$4`: String,
    @JvmField val `f$5`: String,
    @JvmField val `f$6`: String,
    @JvmField val `f$7`: Boolean,
    @JvmField val `f$8`: Boolean
) : DialogInterface.OnClickListener {
    /**
     * The which value is the platform's button constant, or the index of the list item that was
     * chosen, and it is passed on unchanged.
     */
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        MainActivity.`$r8$lambda$d_Enzy5AyqMwZtyoFqnNdRl4sqU`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            `f$7`,
            `f$8`,
            dialog,
            which
        )
    }
}
