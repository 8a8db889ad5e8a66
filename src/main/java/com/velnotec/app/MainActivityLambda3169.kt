/*
 * Forwards two shared boolean flags, a status view and the enabled switch to runLambda3169,
 * followed by the call's source and text.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3169(
  private val flagA: Ref.BooleanRef,
  private val status: TextView,
  private val flagB: Ref.BooleanRef,
  private val activity: MainActivity,
  private val enabled: Boolean
) : Function2<Any?, String?, Any> {
  override fun invoke(source: Any?, text: String?): Any = activity.runLambda3169(
    flagA, status, flagB, enabled, source, text)
}
