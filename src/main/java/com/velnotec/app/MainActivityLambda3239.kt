/*
 * When invoked without arguments, hands the same sell draft, input, container and footer, plus two
 * shared LongRef cells, to runLambda3239. Any changes to the cells outlast the call.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3239(
  private val draft: MainActivity.SellDraft,
  private val input: EditText,
  private val container: LinearLayout,
  private val activity: MainActivity,
  private val startRef: Ref.LongRef,
  private val endRef: Ref.LongRef,
  private val footer: LinearLayout
) : Function0<Any> {
  override fun invoke(): Any = activity.runLambda3239(
    draft, input, container, startRef, endRef, footer)
}
