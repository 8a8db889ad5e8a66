package com.belrorix.camerakit.internal

import org.junit.Assert.assertSame
import org.junit.Test

class ResponseSelectorsTest {

    private val first = gs3.d("first")
    private val second = gs3.d("second")

    @Test
    fun firstAvailablePicksTheFirstPresentResponse() {
        assertSame(first, FirstAvailableResponseSelector.apply(arrayOf(i0.a, first, second)))
        assertSame(i0.a, FirstAvailableResponseSelector.apply(arrayOf(i0.a, i0.a)))
    }

    @Test
    fun singleSelectorPassesOnlyAPresentResponse() {
        val selector = SingleResponseSelector(object : ResponseSource {})
        assertSame(first, selector.apply(first))
        assertSame(i0.a, selector.apply(i0.a))
    }
}
