/*
 * Starts a place search 600 ms after the user stops editing, with the actual search handled by
 * MainActivity's runSearch helper.
 */
package com.velnotec.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class RidePlaceSearchWatcher(
    private val searchToken: Ref.IntRef,
    private val input: EditText,
    private val results: LinearLayout,
    private val activity: MainActivity,
    private val selected: TextView,
    private val selectedPrefix: String,
    private val onSelected: (MainActivity.PlaceHit) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The token is shared and incremented on every edit. A delayed run fires only if no later
        // edit has bumped it. For example, typing two characters within 600 ms yields tokens 1 and
        // 2, so the first callback sees 2 and skips.
        val token = ++searchToken.element
        // Debounce: only the latest edit runs the search
        input.postDelayed({
            if (token == searchToken.element) MainActivity.`ridePlaceSearchBlock$runSearch`(input, searchToken, results, activity, selected, selectedPrefix, onSelected)
        }, 600)
    }
}
