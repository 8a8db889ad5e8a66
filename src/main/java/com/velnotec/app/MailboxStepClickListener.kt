/*
 * Sends clicks on a mailbox step view to MainActivity.onMailboxStepClick, along with the row and
 * markers captured for it.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MailboxStepClickListener(
    val activity: MainActivity,
    val step: View,
    val tv: TextView,
    val line: LinearLayout,
    val x: MainActivity.MailboxRow,
    val url: String,
    val stage: String,
    val rid: String,
    val markerSent: Boolean,
    val markerCust: Boolean,
) : View.OnClickListener {
    /**
     * The clicked view is passed last. The row x and its url, stage and rid are the values fixed
     * when the listener was built, not values read again at click time.
     */
    override fun onClick(view: View?) {
        MainActivity.onMailboxStepClick(
            activity,
            step,
            tv,
            line,
            x,
            url,
            stage,
            rid,
            markerSent,
            markerCust,
            view
        )
    }
}
