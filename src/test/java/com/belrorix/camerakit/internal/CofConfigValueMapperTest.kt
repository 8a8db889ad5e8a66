/*
 * Checks how CofConfigValueMapper reads a ConfigProperty from a map: a non-null first argument is
 * looked up in place of the property name, a null value gives Absent.a with NoFallback or "auto",
 * the property's second argument, with DefaultValueFallback, and a non-string value throws
 * IllegalStateException.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CofConfigValueMapperTest {

    private val property = ConfigProperty("lenses.mode", "auto")

    @Test
    fun presentValueIsWrappedAndTheExplicitKeyWins() {
        val values = mapOf("lenses.mode" to "byName", "override" to "byKey")
        assertEquals(Present.d("byName"), CofConfigValueMapper(null, property, NoFallback).apply(values))
        assertEquals(Present.d("byKey"), CofConfigValueMapper("override", property, NoFallback).apply(values))
    }

    @Test
    fun missingValueFallsBackByMode() {
        // The key is present but maps to null, which counts as missing.
        val values = mapOf("lenses.mode" to null)
        assertSame(Absent.a, CofConfigValueMapper(null, property, NoFallback).apply(values))
        assertEquals(Present.d("auto"), CofConfigValueMapper(null, property, DefaultValueFallback).apply(values))
    }

    @Test(expected = IllegalStateException::class)
    fun nonStringValueIsRejected() {
        CofConfigValueMapper(null, property, NoFallback).apply(mapOf("lenses.mode" to 3))
    }
}
