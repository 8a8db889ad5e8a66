/*
 * Mutable box whose single public field holds any object reference.
 */
package com.belrorix.camerakit.internal;

public final class ValueHolder {
    public Object value;
}
