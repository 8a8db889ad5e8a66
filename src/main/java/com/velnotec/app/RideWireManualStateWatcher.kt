/*
 * Lists up to six states from activity.rideNigeriaStates that contain the typed text, ignoring
 * case, in the suggestion box stored in the state field's tag.
 */
package com.velnotec.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

class RideWireManualStateWatcher(
    private val inputs: MainActivity.BookingLocationInputs,
    private val activity: MainActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val box = inputs.state.tag as? LinearLayout ?: return
        val query = inputs.state.text.toString().trim()
        // The box is cleared before the length check, so a query shorter than two characters
        // leaves no suggestions.
        box.removeAllViews()
        if (query.length < 2) return
        // Setting the text re-triggers this watcher, which refills the box. Clearing it afterwards
        // in the click handler removes those rows.
        activity.rideNigeriaStates.filter { it.contains(query, true) }.take(6).forEach { state ->
            box.addView(activity.rideSuggestionRow(state) { inputs.state.setText(state); box.removeAllViews() })
        }
    }
}
