/*
 * No-argument function that gathers a text input, a caption, a checkbox, three fields, three
 * shared object cells and a JSON payload. It passes them, with a container and a completion
 * callback, to runLambda3198.
 */
package com.velnotec.app

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class MainActivityLambda3198(
  private val input: EditText,
  private val caption: TextView,
  private val first: Ref.ObjectRef<Any?>,
  private val second: Ref.ObjectRef<Any?>,
  private val checkBox: CheckBox,
  private val field1: EditText,
  private val field2: EditText,
  private val field3: EditText,
  private val third: Ref.ObjectRef<Any?>,
  private val payload: JSONObject,
  private val activity: MainActivity,
  private val container: LinearLayout,
  private val onDone: () -> Any?
) : Function0<Any> {
  /**
   * The three Ref cells are shared by reference, so values written into them are seen by every
   * other holder.
   */
  override fun invoke(): Any = activity.runLambda3198(
    input, caption, first, second, checkBox, field1, field2, field3, third, payload, container,
    onDone)
}
