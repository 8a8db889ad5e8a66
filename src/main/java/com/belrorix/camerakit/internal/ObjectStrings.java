/*
 * Appends the value's runtime class and a separator to the builder, then returns the builder's
 * whole text.
 */
package com.belrorix.camerakit.internal;

public abstract class ObjectStrings {
    public static String appendClassAndSeparator(Object value, StringBuilder result, char separator) {
        // A null value throws NullPointerException at getClass.
        return result.append(value.getClass()).append(separator).toString();
    }
}
