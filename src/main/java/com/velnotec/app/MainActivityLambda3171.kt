/*
 * Hands two shared boolean flags, a status view, three text fields and the enabled switch to
 * runLambda3171, along with each call's source and text. The flags are shared cells, so changes to
 * them outlast a single call.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3171(
  private val flagA: Ref.BooleanRef,
  private val status: TextView,
  private val first: EditText,
  private val flagB: Ref.BooleanRef,
  private val second: EditText,
  private val third: EditText,
  private val activity: MainActivity,
  private val enabled: Boolean
) : Function2<Any?, String?, Any> {
  override fun invoke(source: Any?, text: String?): Any = activity.runLambda3171(
    flagA, status, first, flagB, second, third, enabled, source, text)
}
