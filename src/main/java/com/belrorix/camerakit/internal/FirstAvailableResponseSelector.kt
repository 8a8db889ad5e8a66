/*
 * Returns the first element, cast to l24, whose b() holds, or i0.a if none does.
 */
package com.belrorix.camerakit.internal

object FirstAvailableResponseSelector : a72<Array<Any?>, Any> {

    override fun apply(optionalResponses: Array<Any?>): Any {
        return optionalResponses.map { it as l24<*> }.firstOrNull { it.b() } ?: i0.a
    }
}
