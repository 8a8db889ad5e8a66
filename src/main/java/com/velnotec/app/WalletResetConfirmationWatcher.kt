/*
 * Cancels a recipient check whenever the watched field changes after a recipient was confirmed or
 * looked up. It clears the shared confirmation, id and name references that the caller reads, and
 * empties the confirmation box.
 */
package com.velnotec.app

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class WalletResetConfirmationWatcher(
    private val confirmed: Ref.BooleanRef,
    private val recipientUserId: Ref.IntRef,
    private val recipientName: Ref.ObjectRef<String>,
    private val confirmBox: LinearLayout,
    private val status: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // When nothing is confirmed, edits change nothing, so the status message appears once per
        // reset and is not repeated on every keystroke.
        if (confirmed.element || recipientUserId.element > 0) {
            confirmed.element = false; recipientUserId.element = 0; recipientName.element = ""
            confirmBox.removeAllViews(); status.setTextColor(Color.parseColor("#66758D")); status.setText("Recipient or amount changed. Check the recipient again.")
        }
    }
}
