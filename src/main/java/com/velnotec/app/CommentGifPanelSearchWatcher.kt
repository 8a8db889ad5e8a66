/*
 * Re-runs the panel's category/search load 600 ms after the user stops typing, but only while the
 * dialog is still showing. The Ref holders are state shared with the panel: the watcher uses
 * searchRunnable to cancel the previously scheduled load. It passes the generation, tile list and
 * category holders straight to loadCategory.
 */
package com.velnotec.app

import android.app.Dialog
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CommentGifPanelSearchWatcher(
    private val searchRunnable: Ref.ObjectRef<Runnable?>,
    private val searchHandler: Handler,
    private val dialog: Dialog,
    private val loadGeneration: Ref.IntRef,
    private val searchInput: EditText,
    private val tiles: Ref.ObjectRef<List<PanelTile>>,
    private val status: TextView,
    private val selectedCategory: Ref.ObjectRef<String>,
    private val activity: MainActivity,
    private val gridBox: LinearLayout,
    private val onPick: (JSONObject) -> Boolean,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Debounce: drop the pending search and schedule a new one.
        searchRunnable.element?.let(searchHandler::removeCallbacks)
        val token = Runnable {
            // The check skips the load if the dialog was dismissed during the 600 ms delay.
            if (dialog.isShowing) loadCategory(loadGeneration, searchInput, tiles, status, selectedCategory, activity, gridBox, onPick, dialog)
        }
        // Storing the runnable lets the next edit remove it, so only the newest keystroke's load
        // survives.
        searchRunnable.element = token
        searchHandler.postDelayed(token, 600)
    }
}
