/*
 * Forwards two text inputs, a caption, a flag, a container and two strings to runLambda3212 each
 * time it is invoked, taking no arguments of its own.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

internal class MainActivityLambda3212(
  private val input: EditText,
  private val caption: TextView,
  private val flag: Boolean,
  private val secondInput: EditText,
  private val activity: MainActivity,
  private val container: LinearLayout,
  private val first: String,
  private val second: String
) : Function0<Any> {
  override fun invoke(): Any = activity.runLambda3212(input, caption, flag, secondInput, container,
    first, second)
}
