package com.belrorix.camerakit.internal;

/*
 * The types and defaults of a map entry's key and value.
 */
public final class StringValue {
    public final ValueType keyType;
    public final Object defaultKey;
    public final ValueType valueType;
    public final Object defaultValue;

    public StringValue(ValueType keyType, Object defaultKey, ValueType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
