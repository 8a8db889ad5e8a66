/*
 * Tests that SingleValue hands back its stored value only when asked with the key it was built
 * with, answers null for any other key, and throws ClassCastException when the value does not fit
 * the key's type. The exception message names the type as Kotlin spells it. Small Payload classes
 * serve as values: Text fits only itself, OneArgFunction is a Function1, and PlainFunction is a
 * kotlin.Function without being a Function1.
 */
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

    /**
     * Returns null when the block finishes, so comparing the result with a message also fails if
     * no cast error was thrown.
     */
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
        val single = SingleValue(text, ClassReference(Text::class.java))
        assertSame(text, single.process(ClassReference(Text::class.java)))
        assertNull(single.process(ClassReference(String::class.java)))
    }

    @Test
    fun mismatchNamesTheKotlinType() {
        val text = Text()
        assertEquals("Value cannot be cast to kotlin.String", castFailure { SingleValue(text, ClassReference(String::class.java)).process(ClassReference(String::class.java)) })
        // A primitive key is boxed before the check and named as the Kotlin type.
        assertEquals("Value cannot be cast to kotlin.Int", castFailure { SingleValue(text, ClassReference(Int::class.javaPrimitiveType!!)).process(ClassReference(Int::class.javaObjectType)) })
        // An array key is named by its Kotlin array type.
        assertEquals("Value cannot be cast to kotlin.IntArray", castFailure { SingleValue(text, ClassReference(IntArray::class.java)).process(ClassReference(IntArray::class.java)) })
    }

    @Test
    fun functionKeysMatchByArity() {
        val function = OneArgFunction()
        assertSame(function, SingleValue(function, ClassReference(Function1::class.java)).process(ClassReference(Function1::class.java)))
        // A Function1 key takes only a value that implements Function1, so PlainFunction fails;
        // here the message uses the Java canonical name of Function1.
        assertEquals(
            "Value cannot be cast to ${Function1::class.java.canonicalName}",
            castFailure { SingleValue(PlainFunction(), ClassReference(Function1::class.java)).process(ClassReference(Function1::class.java)) },
        )
    }
}
