/*
 * Pairs a reflective Type with the Class it erases to, worked out once in the constructor;
 * equality, hash code and text all come from the Type alone.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

// A Java type together with the class it erases to.
public final class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array erases to the array class of its component's erasure, made by
            // creating an empty array: List<String>[] gives List[].class.
            return java.lang.reflect.Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // A wildcard erases to its first upper bound, so "? extends Number" gives Number and a
            // plain "?" gives Object.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            // Type variables become Object, whatever their declared bounds.
            return Object.class;
        }
        // Any other Type implementation is rejected.
        throw new IllegalArgumentException("Unsupported type " + type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeToken && type.equals(((TypeToken) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
