/*
 * The callback type the SDK hands results and events through.
 */
package com.belrorix.camerakit.common

/** Accepts one value of type [T]. */
fun interface Consumer<T> {
    fun accept(value: T)
}
