/*
 * Stores an index, title, message and callback, and on invoke hands them to the activity's
 * runLambda3128.
 */
package com.velnotec.app

internal class MainActivityLambda3128(
  private val activity: MainActivity,
  private val index: Int,
  private val title: String,
  private val message: String,
  private val callback: () -> Any?
) : Function0<Any> {
  override fun invoke(): Any = activity.runLambda3128(index, title, message, callback)
}
