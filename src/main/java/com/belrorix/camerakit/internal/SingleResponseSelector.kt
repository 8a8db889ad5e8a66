/*
 * Returns the input, cast to l24, when its b() holds, else i0.a.
 */
package com.belrorix.camerakit.internal

class SingleResponseSelector(
    responseSource: ResponseSource,
) : a72<Any?, Any> {

    override fun apply(input: Any?): Any =
        arrayOf(input).map { it as l24<*> }.firstOrNull { it.b() } ?: i0.a
}
