/*
 * Predicate that is true when the tested Boolean equals expected; a non-Boolean argument fails the
 * cast with ClassCastException before any check.
 */
package com.belrorix.camerakit.internal;

public final class BooleanEqualsPredicate implements Predicate {
    public final boolean expected;

    public BooleanEqualsPredicate(boolean expected) {
        this.expected = expected;
    }

    @java.lang.Override
    public final boolean test(Object obj) {
        Boolean it = (Boolean) obj;
        Checks.checkNotNullParameter(it, "");
        return ((Boolean) it).booleanValue() == this.expected;
    }
}
