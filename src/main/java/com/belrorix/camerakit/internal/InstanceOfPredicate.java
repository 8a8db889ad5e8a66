/*
 * Tests whether a value is an instance of the given class or one of its subtypes; null always
 * tests false.
 */
package com.belrorix.camerakit.internal;

public final class InstanceOfPredicate implements Predicate {
    public final Class type;

    public InstanceOfPredicate(Class type) {
        this.type = type;
    }

    @Override
    public boolean test(Object value) {
        return this.type.isInstance(value);
    }
}
