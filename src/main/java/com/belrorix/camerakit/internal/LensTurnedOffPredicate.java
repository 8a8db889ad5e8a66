/*
 * Matches LensTurnedOffEvent instances whose id equals the id of the LensTarget given at
 * construction; an event of any other type fails the cast with ClassCastException, and a null
 * event fails the non-null check.
 */
package com.belrorix.camerakit.internal;

public final class LensTurnedOffPredicate implements Predicate {
    public final LensTarget lensId;

    public LensTurnedOffPredicate(LensTarget lensTarget) {
        this.lensId = lensTarget;
    }

    @Override
    public final boolean test(Object event) {
        LensIdEvent turnedOff = (LensTurnedOffEvent) event;
        Checks.checkNotNullParameter(turnedOff, "turnedOff");
        return Checks.areEqual(turnedOff.id, this.lensId.id);
    }
}
