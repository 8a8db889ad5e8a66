/*
 * Carries an Int, the activity, two strings and a callback, and passes them to
 * MainActivity.lambda1325 on invoke.
 */
package com.velnotec.app

class MainActivityLambda1325(
    val index: Int,
    val activity: MainActivity,
    val text: String,
    val text1: String,
    val callback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = MainActivity.lambda1325(index, activity, text, text1, callback)
}
