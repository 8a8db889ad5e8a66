/*
 * Predicate that is true when the given string equals the config descriptor's name; a non-String
 * argument fails the cast.
 */
package com.belrorix.camerakit.internal;

public final class NameMatchPredicate implements Predicate {
    public final NamedEntry config;

    public NameMatchPredicate(NamedEntry config) {
        this.config = config;
    }

    @Override
    public final boolean test(Object methodName) {
        return Checks.areEqual((Object) (String) methodName, (Object) this.config.descriptor.name);
    }
}
