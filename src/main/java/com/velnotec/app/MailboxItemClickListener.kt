/*
 * Sends clicks on a mailbox item to MainActivity.onMailboxItemClick, together with the item list,
 * path display, row state and the item's position.
 */
package com.velnotec.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

/**
 * inUploadPath is a shared Ref cell, so changes to it carry across clicks. pos, url, stage, rid
 * and both markers stay fixed for this listener's lifetime.
 */
class MailboxItemClickListener(
    val activity: MainActivity,
    val inUploadPath: Ref.BooleanRef,
    val itemList: EditText,
    val mailboxItems: List<*>,
    val tvPathDisplay: TextView,
    val x: MainActivity.MailboxRow,
    val pos: Int,
    val line: LinearLayout,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is appended after all captured values.
        MainActivity.onMailboxItemClick(
            activity,
            inUploadPath,
            itemList,
            mailboxItems,
            tvPathDisplay,
            x,
            pos,
            line,
            url,
            stage,
            rid,
            markerSent,
            markerCust,
            view
        )
    }
}
