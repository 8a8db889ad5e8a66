/*
 * Checks two response selectors by identity: FirstAvailableResponseSelector returns the first
 * array element that is not Absent.a, or Absent.a when every element is Absent.a, and a
 * SingleResponseSelector over an empty ResponseSource hands back the response it is given,
 * Absent.a included.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertSame
import org.junit.Test

class ResponseSelectorsTest {

    private val first = Present.d("first")
    private val second = Present.d("second")

    @Test
    fun firstAvailablePicksTheFirstPresentResponse() {
        assertSame(first, FirstAvailableResponseSelector.apply(arrayOf(Absent.a, first, second)))
        assertSame(Absent.a, FirstAvailableResponseSelector.apply(arrayOf(Absent.a, Absent.a)))
    }

    @Test
    fun singleSelectorPassesOnlyAPresentResponse() {
        val selector = SingleResponseSelector(object : ResponseSource {})
        assertSame(first, selector.apply(first))
        assertSame(Absent.a, selector.apply(Absent.a))
    }
}
