/*
 * Returns the first element, cast to Optional, whose b() holds, or Absent.a if none does.
 */
package com.belrorix.camerakit.internal

object FirstAvailableResponseSelector : Mapper<Array<Any?>, Any> {

    override fun apply(optionalResponses: Array<Any?>): Any {
        return optionalResponses.map { it as Optional<*> }.firstOrNull { it.b() } ?: Absent.a
    }
}
