/*
 * A Single whose subclasses also supply a value through value().
 */
package com.belrorix.camerakit.internal;

public abstract class ValueSingle extends Single {
    public abstract Object value();
}
