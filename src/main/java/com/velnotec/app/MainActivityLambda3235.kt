/*
 * Long-press listener that sends a mailbox row, with its key, name, type, flags, folder and two
 * JSON objects, to runLambda3235.
 */
package com.velnotec.app

import android.view.View
import org.json.JSONObject

internal class MainActivityLambda3235(
  private val activity: MainActivity,
  private val row: MainActivity.MailboxRow,
  private val key: String,
  private val name: String,
  private val type: String,
  private val unread: Boolean,
  private val starred: Boolean,
  private val meta: JSONObject,
  private val folder: String,
  private val flagged: Boolean,
  private val extra: JSONObject
) : View.OnLongClickListener {
  /**
   * The Boolean from runLambda3235 is returned unchanged; by Android's listener contract, true
   * marks the long click as consumed.
   */
  override fun onLongClick(view: View?): Boolean = activity.runLambda3235(
    row, key, name, type, unread, starred, meta, folder, flagged, extra, view)
}
