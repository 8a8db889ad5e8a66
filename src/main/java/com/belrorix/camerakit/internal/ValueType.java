package com.belrorix.camerakit.internal;

/*
 * The wire types of a map entry's key and value.
 */
public enum ValueType {
    STRING
}
