/*
 * Captures a container, nine text inputs, a label, an optional id and a shared result cell, and
 * passes them to runLambda3133 each time it is invoked with a source and a text. The id may be
 * null. Because result is a Ref cell, anything written into it is seen by every holder of that
 * same cell.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3133(
  private val container: LinearLayout,
  private val activity: MainActivity,
  private val input1: EditText,
  private val input2: EditText,
  private val input3: EditText,
  private val input4: EditText,
  private val input5: EditText,
  private val input6: EditText,
  private val input7: EditText,
  private val id: Long?,
  private val result: Ref.ObjectRef<Any?>,
  private val input8: EditText,
  private val input9: EditText,
  private val label: TextView
) : Function2<Any?, String?, Any> {
  /**
   * Every captured value except activity goes over in constructor order, followed by the call's
   * source and text.
   */
  override fun invoke(source: Any?, text: String?): Any = activity.runLambda3133(
    container, input1, input2, input3, input4, input5, input6, input7, id, result, input8, input9,
    label, source, text)
}
