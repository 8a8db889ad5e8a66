/*
 * Returns the input, cast to Optional, when its b() holds, else Absent.a.
 */
package com.belrorix.camerakit.internal

class SingleResponseSelector(
    responseSource: ResponseSource,
) : Mapper<Any?, Any> {

    override fun apply(input: Any?): Any =
        arrayOf(input).map { it as Optional<*> }.firstOrNull { it.b() } ?: Absent.a
}
