/*
 * When invoked without arguments, passes a sell draft, an input, a container, a footer and two
 * shared LongRef cells to runLambda3242. Writes to those cells remain visible to their other
 * holders.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3242(
  private val draft: MainActivity.SellDraft,
  private val input: EditText,
  private val container: LinearLayout,
  private val activity: MainActivity,
  private val startRef: Ref.LongRef,
  private val endRef: Ref.LongRef,
  private val footer: LinearLayout
) : Function0<Any> {
  override fun invoke(): Any = activity.runLambda3242(
    draft, input, container, startRef, endRef, footer)
}
