package com.belrorix.camerakit.internal;

import java.util.List;

// The archive entries a lens source lists for a lens.
public final class SourceInfo {
    public final List primaryEntries;
    public final List secondaryEntries;

    public SourceInfo(List primaryEntries, List secondaryEntries) {
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
    }
}
