/*
 * Filters the bank list live on every edit, with no debounce. It calls renderList with the current
 * text as the query, together with the unchanging bank data, section views, logos and selection
 * callback.
 */
package com.velnotec.app

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

class SelectBankSearchWatcher(
    private val listBox: LinearLayout,
    private val sectionViews: Map<String, View>,
    private val banks: List<Pair<String, String>>,
    private val activity: MainActivity,
    private val onSelected: (String, String) -> Unit,
    private val dialog: Dialog,
    private val bankLogos: Map<String, String>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so renderList always gets a non-null query.
        val query = s?.toString().orEmpty()
        renderList(listBox, sectionViews, banks, activity, onSelected, dialog, bankLogos, query)
    }
}
