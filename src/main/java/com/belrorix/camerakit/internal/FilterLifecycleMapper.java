/*
 * Turns each filter lifecycle event into a stream of at most one FilterEvent. Applied and updated
 * events give a named filter with flag false, removed and failed events a named filter with flag
 * true, idle gives nothing, and reset gives a coded filter with flag false.
 */
package com.belrorix.camerakit.internal;

public abstract class FilterLifecycleMapper {
    /**
     * The same mapping as mapFilterLifecycle, held as a function value so it can be passed where a
     * callback is expected.
     */
    public static final Consumer3 lifecycleToResult;

    static {
        lifecycleToResult = lifecycle -> mapFilterLifecycle((FilterLifecycle) lifecycle);
    }

    public static final Observable2 mapFilterLifecycle(FilterLifecycle filterLifecycle) {
        Checks.checkNotNullParameter(filterLifecycle, "filterLifecycle");
        if (filterLifecycle instanceof FilterApplied) {
            // Every id-carrying case wraps its filterId in a NamedFilter with the fixed name
            // "Anonymous".
            return Observable2.just(new FilterEvent(
                    new NamedFilter(
                            ((FilterApplied) filterLifecycle).filterId,
                            "Anonymous"
                    ),
                    false
            ));
        }
        if (filterLifecycle instanceof FilterUpdated) {
            return Observable2.just(new FilterEvent(
                    new NamedFilter(
                            ((FilterUpdated) filterLifecycle).filterId,
                            "Anonymous"
                    ),
                    false
            ));
        }
        if (filterLifecycle instanceof FilterRemoved) {
            return Observable2.just(new FilterEvent(
                    new NamedFilter(
                            ((FilterRemoved) filterLifecycle).filterId,
                            "Anonymous"
                    ),
                    true
            ));
        }
        if (filterLifecycle instanceof FilterFailed) {
            return Observable2.just(new FilterEvent(
                    new NamedFilter(
                            ((FilterFailed) filterLifecycle).filterId,
                            "Anonymous"
                    ),
                    true
            ));
        }
        // Idle yields an empty source, so subscribers receive no event for it.
        if (filterLifecycle instanceof FilterIdle) {
            return EmptyMaybe.EMPTY;
        }
        if (filterLifecycle instanceof FilterReset) {
            // Reset carries no filter id, so it reports CodedFilter(3) rather than a named filter.
            return Observable2.just(new FilterEvent(
                    new CodedFilter(3),
                    false
            ));
        }

        // Any other FilterLifecycle subtype fails here instead of being silently dropped.
        throw new NoWhenBranchException();
    }
}
