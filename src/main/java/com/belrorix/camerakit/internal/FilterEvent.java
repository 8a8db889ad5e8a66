/*
 * A filter paired with an ended flag, as a value that equals another event only when both fields
 * match.
 */
package com.belrorix.camerakit.internal;

/** A filter and whether it has ended (removed or failed). */
public final class FilterEvent {
    public final Object filter;
    public final boolean ended;

    public FilterEvent(Object filter, boolean ended) {
        this.filter = filter;
        this.ended = ended;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterEvent && Checks.areEqual(filter, ((FilterEvent) other).filter)
                && ended == ((FilterEvent) other).ended;
    }

    @Override
    public int hashCode() {
        // A null filter counts as 0, so it then hashes as the flag alone.
        return (filter == null ? 0 : filter.hashCode()) * 31 + Boolean.hashCode(ended);
    }
}
