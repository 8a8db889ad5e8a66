/*
 * Function that ignores its argument's value and returns whatever the stored supplier currently
 * yields.
 */
package com.belrorix.camerakit.internal;

public final class ValueMapper implements Function {
    public final Provider source;

    public ValueMapper(Provider source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object it) {
        // A non-Long argument fails this cast, and a null one fails the check.
        Checks.checkNotNullParameter((Long) it, "it");
        return this.source.get();
    }
}
