/*
 * Wraps one Payload together with the ClassReference it belongs to. process returns the value only
 * when asked for that same ClassReference, and throws ClassCastException if the value does not fit;
 * any other ClassReference gets null.
 */
package com.belrorix.camerakit.internal

import kotlin.jvm.internal.FunctionBase

internal data class SingleValue(val value: Payload, val kclass: ClassReference) : ResultHandler {

    override fun process(kClass: ClassReference): Any? {
        if (kclass == kClass) {
            val jClass = kClass.a
            val typeId = ClassReference.b[jClass] as Int?
            // Classes registered in ClassReference.b are matched by their id instead of by
            // instanceof
            val matches =
                if (typeId != null) {
                    // The id is the arity of a FunctionBase, a fixed number for each listed
                    // FunctionN and -1 for any other kotlin.Function, while a value that is not a
                    // kotlin.Function never matches.
                    value is kotlin.Function<*> &&
                        when (value) {
                            is FunctionBase<*> -> value.arity
                            is Function0<*> -> 0
                            is Function1<*, *> -> 1
                            is Function2<*, *, *> -> 2
                            is Function3<*, *, *, *> -> 3
                            is Function4<*, *, *, *, *> -> 4
                            is Function5<*, *, *, *, *, *> -> 5
                            is Function7<*, *, *, *, *, *, *, *> -> 7
                            else -> -1
                        } == typeId
                } else {
                    // Class.isInstance is always false for a primitive class, so such a class is
                    // replaced by the one JavaObjectType.a returns for ClassReference(this) before
                    // the check.
                    jClass.run {
                        if (isPrimitive) {
                            JavaObjectType.a(ClassReference(this))
                        } else this
                    }.isInstance(value)
                }
            if (!matches) {
                val targetClass = kClass.a
                // Builds a Kotlin-style name for the message: null for anonymous or local classes,
                // KotlinClassNames.a's result plus Array for mapped primitive arrays, kotlin.Array
                // for other arrays.
                val qualifiedName =
                    when {
                        targetClass.isAnonymousClass || targetClass.isLocalClass -> null
                        targetClass.isArray -> {
                            val componentType = targetClass.componentType
                            (if (componentType.isPrimitive) KotlinClassNames.a(componentType.name)?.let { it + "Array" } else null)
                                ?: "kotlin.Array"
                        }
                        else -> KotlinClassNames.a(targetClass.name) ?: targetClass.canonicalName
                    }
                throw ClassCastException(
                    "Value cannot be cast to $qualifiedName"
                )
            }
        } else {
            return null
        }

        return value
    }

    override fun hashCode(): Int = value.hashCode() * 31 + JavaObjectType.a(kclass).hashCode()

    override fun toString(): String = "Single(value=$value, kclass=$kclass)"
}
