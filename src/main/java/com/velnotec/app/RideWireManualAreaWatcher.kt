/*
 * Suggests areas within the typed state and town using the mapping.listAreas query. It keeps at
 * most six entries that contain the typed text, ignoring case, and shows them in the box held in
 * the area field's tag.
 */
package com.velnotec.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import org.json.JSONObject

class RideWireManualAreaWatcher(
    private val inputs: MainActivity.BookingLocationInputs,
    private val activity: MainActivity
) : TextWatcher {
    private var picking = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (picking) return
        val box = inputs.area.tag as? LinearLayout ?: return
        val state = inputs.state.text.toString().trim()
        val town = inputs.town.text.toString().trim()
        val query = inputs.area.text.toString().trim()
        // Both state and town must be filled in, and the query must be at least two characters,
        // before a request is sent. Otherwise the box is emptied.
        if (state.isBlank() || town.isBlank() || query.length < 2) { box.removeAllViews(); return }
        activity.apiQuery("mapping.listAreas", JSONObject().put("state", state).put("town", town)) { data, error ->
            if (!box.isAttachedToWindow || error != null) return@apiQuery
            // Rows are rebuilt when the reply arrives, not before the request. A detached box or
            // an error reply leaves the box unchanged.
            box.removeAllViews()
            val areas = activity.dataArray(data)
            var shown = 0
            for (i in 0 until areas.length()) {
                val area = areas.optString(i)
                // Blank entries are skipped before counting. Six matches end the loop even if more
                // areas match.
                if (area.isBlank() || !area.contains(query, true)) continue
                box.addView(activity.rideSuggestionRow(area) { picking = true; inputs.area.setText(area); picking = false; box.removeAllViews() })
                if (++shown >= 6) break
            }
        }
    }
}
