/*
 * Two-argument function that forwards a shared state cell, an output view, a prefix, a count, a
 * shared counter, a panel and a result callback to runLambda3154, along with the incoming source
 * and text.
 */
package com.velnotec.app

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class MainActivityLambda3154(
  private val state: Ref.ObjectRef<Any?>,
  private val output: TextView,
  private val activity: MainActivity,
  private val prefix: String,
  private val count: Int,
  private val counter: Ref.IntRef,
  private val panel: LinearLayout,
  private val onResult: (Any?) -> Any?
) : Function2<Any?, String?, Any> {
  /**
   * counter is an IntRef, so any change made to it during one call carries into the next.
   */
  override fun invoke(source: Any?, text: String?): Any = activity.runLambda3154(
    state, output, prefix, count, counter, panel, onResult, source, text)
}
