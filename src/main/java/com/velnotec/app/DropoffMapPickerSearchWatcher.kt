/*
 * Debounces the drop-off place search. Each edit bumps a shared counter and schedules a check 500
 * ms later, and only a callback whose captured number still matches calls runSearch.
 */
package com.velnotec.app

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DropoffMapPickerSearchWatcher(
    private val searchToken: Ref.IntRef,
    private val searchInput: EditText,
    private val results: LinearLayout,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val pending: Ref.ObjectRef<MainActivity.PlaceHit?>,
    private val selectedText: TextView,
    private val webView: Ref.ObjectRef<WebView?>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Pre-increment captures the new value, e.g. edits at 0 ms and 200 ms take tokens 1 and 2.
        // At 500 ms, callback 1 sees counter 2 and does nothing.
        val token = ++searchToken.element
        // Stale callbacks are never removed; the token comparison alone turns them into no-ops.
        searchInput.postDelayed({
            // Only the latest edit runs the search.
            if (token == searchToken.element) runSearch(searchInput, searchToken, results, activity, dialog, pending, selectedText, webView)
        }, 500)
    }
}
