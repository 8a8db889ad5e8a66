/*
 * Click listener on a mailbox row that passes the row, its key, name, type, title, subject and
 * body, the unread and starred flags, and the clicked view to runLambda3234.
 */
package com.velnotec.app

import android.view.View

internal class MainActivityLambda3234(
  private val activity: MainActivity,
  private val key: String,
  private val name: String,
  private val type: String,
  private val row: MainActivity.MailboxRow,
  private val title: String,
  private val subject: String,
  private val body: String,
  private val unread: Boolean,
  private val starred: Boolean
) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.runLambda3234(key, name, type, row, title, subject, body, unread, starred, view)
  }
}
