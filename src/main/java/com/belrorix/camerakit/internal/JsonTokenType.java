/*
 * Token kinds for a JSON reader: array and object bounds, names, scalar values and end of
 * document.
 */
package com.belrorix.camerakit.internal;

public enum JsonTokenType {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
