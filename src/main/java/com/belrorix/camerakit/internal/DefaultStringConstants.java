/*
 * Holds one shared StringValue built with ValueType.STRING in both of its type slots.
 */
package com.belrorix.camerakit.internal;

public abstract class DefaultStringConstants {
    public static final StringValue DEFAULT_VALUE;

    static {
        ValueType valueType = ValueType.STRING;
        DEFAULT_VALUE = new StringValue(valueType, "", valueType, "");
    }
}
