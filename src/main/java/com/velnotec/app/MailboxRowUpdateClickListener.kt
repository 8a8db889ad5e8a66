/*
 * Passes clicks on a mailbox row's update control to MainActivity.onMailboxRowUpdateClick, along
 * with the row and a set of permission-style flags.
 */
package com.velnotec.app

import android.view.View

/**
 * Every Boolean flag is fixed at construction, so toggling the source setting later has no effect
 * on a listener that already exists.
 */
class MailboxRowUpdateClickListener(
    val activity: MainActivity,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val allowAllStagesForUpdate: Boolean,
    val allowCustomerPhotoInEdit: Boolean,
    val minorSelectionSupport: Boolean,
    val marketingOnly: Boolean,
    val rid: String,
    val allowPhotoInEdit: Boolean,
    val allowCustomerUpdate: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flags reach the handler in constructor order, interleaved with rid; reordering
        // parameters here would silently swap them.
        MainActivity.onMailboxRowUpdateClick(
            activity,
            x,
            url,
            stage,
            allowAllStagesForUpdate,
            allowCustomerPhotoInEdit,
            minorSelectionSupport,
            marketingOnly,
            rid,
            allowPhotoInEdit,
            allowCustomerUpdate,
            view
        )
    }
}
