/*
 * Query value holding the signal that asks for the next page of all media; equality, hash and text
 * depend only on that signal plus the fixed count 15.
 */
package com.belrorix.camerakit.internal;

public final class AllMediasPage extends MediaQuery {
    public final TypeFilteredStream loadNextPageSignal;

    public AllMediasPage(TypeFilteredStream loadNextPageSignal) {
        this.loadNextPageSignal = loadNextPageSignal;
    }

    @Override
    public final Single getLoadNextPageSignal() {
        return this.loadNextPageSignal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AllMediasPage) && this.loadNextPageSignal.equals(((AllMediasPage) other).loadNextPageSignal);
    }

    @Override
    public final int hashCode() {
        // The constant 15, which toString reports as mediasPerPage, is mixed in like a second
        // field, so equal signals always give equal hashes.
        return this.loadNextPageSignal.hashCode() + (Integer.hashCode(15) * 31);
    }

    @Override
    public final String toString() {
        return "All(mediasPerPage=15, loadNextPageSignal=" + this.loadNextPageSignal + ')';
    }
}
