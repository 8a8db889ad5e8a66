/*
 * Forwards a list, a from/to index pair and a callback to runLambda3244 when invoked.
 */
package com.velnotec.app

internal class MainActivityLambda3244(
  private val activity: MainActivity,
  private val items: List<*>,
  private val from: Int,
  private val to: Int,
  private val ref: () -> Any?
) : Function0<Any> {
  override fun invoke(): Any = activity.runLambda3244(items, from, to, ref)
}
