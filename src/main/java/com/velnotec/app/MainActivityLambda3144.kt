/*
 * Click listener that passes its captured row data, JSON item, select callback and enabled flag,
 * together with the clicked view, to runLambda3144. The same holder cell is passed on every click,
 * so anything written to it persists between clicks.
 */
package com.velnotec.app

import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class MainActivityLambda3144(
  private val activity: MainActivity,
  private val holder: Ref.ObjectRef<LinearLayout?>,
  private val key: String,
  private val container: LinearLayout,
  private val actions: LinearLayout?,
  private val position: Int,
  private val item: JSONObject,
  private val onSelect: () -> Any?,
  private val enabled: Boolean,
  private val label: String,
  private val tag: String
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // actions is nullable, and the view comes from the framework as View?, so either can reach
    // runLambda3144 as null.
    activity.runLambda3144(
      holder, key, container, actions, position, item, onSelect, enabled, label, tag, view)
  }
}
