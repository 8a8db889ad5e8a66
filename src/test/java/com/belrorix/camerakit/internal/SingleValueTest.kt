package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SingleValueTest {

    private class Text : Payload

    private class OneArgFunction : Payload, Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = value
    }

    private class PlainFunction : Payload, kotlin.Function<Any?>

    private fun castFailure(block: () -> Unit): String? =
        try {
            block()
            null
        } catch (e: ClassCastException) {
            e.message
        }

    @Test
    fun sameKeyGivesTheValueAndOtherKeysGiveNull() {
        val text = Text()
        val single = SingleValue(text, kx(Text::class.java))
        assertSame(text, single.process(kx(Text::class.java)))
        assertNull(single.process(kx(String::class.java)))
    }

    @Test
    fun mismatchNamesTheKotlinType() {
        val text = Text()
        assertEquals("Value cannot be cast to kotlin.String", castFailure { SingleValue(text, kx(String::class.java)).process(kx(String::class.java)) })
        // A primitive key is boxed before the check and named as the Kotlin type.
        assertEquals("Value cannot be cast to kotlin.Int", castFailure { SingleValue(text, kx(Int::class.javaPrimitiveType!!)).process(kx(Int::class.javaObjectType)) })
        assertEquals("Value cannot be cast to kotlin.IntArray", castFailure { SingleValue(text, kx(IntArray::class.java)).process(kx(IntArray::class.java)) })
    }

    @Test
    fun functionKeysMatchByArity() {
        val function = OneArgFunction()
        assertSame(function, SingleValue(function, kx(Function1::class.java)).process(kx(Function1::class.java)))
        assertEquals(
            "Value cannot be cast to ${Function1::class.java.canonicalName}",
            castFailure { SingleValue(PlainFunction(), kx(Function1::class.java)).process(kx(Function1::class.java)) },
        )
    }
}
