/*
 * Suggests towns for the typed state. It fetches the full list from the mapping.listTowns query on
 * every edit and shows up to six that contain the typed text, ignoring case. The suggestion box
 * comes from the town field's tag.
 */
package com.velnotec.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import org.json.JSONObject

class RideWireManualTownWatcher(
    private val inputs: MainActivity.BookingLocationInputs,
    private val activity: MainActivity
) : TextWatcher {
    private var picking = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (picking) return
        val box = inputs.town.tag as? LinearLayout ?: return
        val state = inputs.state.text.toString().trim()
        val query = inputs.town.text.toString().trim()
        // Without a state, or with fewer than two characters, no request is sent and the box is
        // emptied.
        if (state.isBlank() || query.length < 2) { box.removeAllViews(); return }
        activity.apiQuery("mapping.listTowns", JSONObject().put("state", state)) { data, error ->
            if (!box.isAttachedToWindow || error != null) return@apiQuery
            // The box is cleared only when a reply arrives, so old suggestions stay visible while
            // a request is pending. A detached box or an error reply leaves the box unchanged.
            box.removeAllViews()
            val towns = activity.dataArray(data)
            var shown = 0
            for (i in 0 until towns.length()) {
                val town = towns.optString(i)
                if (town.isBlank() || !town.contains(query, true)) continue
                box.addView(activity.rideSuggestionRow(town) { picking = true; inputs.town.setText(town); picking = false; box.removeAllViews() })
                // Only rows that are actually shown count, so blank or non-matching entries do not
                // use up the six slots.
                if (++shown >= 6) break
            }
        }
    }
}
