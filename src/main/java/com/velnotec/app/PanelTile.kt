/*
 * Pairs a raw JSON item with its display strings; badge and detail default empty.
 */
package com.velnotec.app

import org.json.JSONObject

class PanelTile(
    val item: JSONObject,
    val kind: String,
    val source: String,
    val title: String,
    val url: String,
    val badge: String = "",
    val detail: String = "",
)
