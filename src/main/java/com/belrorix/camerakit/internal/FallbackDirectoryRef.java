/*
 * Storage location that pairs a given location with the shared DirectoryLocation as its fallback;
 * its name is Fallback[<location name>, DIRECTORY].
 */
package com.belrorix.camerakit.internal;

public final class FallbackDirectoryRef extends StorageLocation {
    public final StorageLocation current;
    public final DirectoryLocation fallback;

    public FallbackDirectoryRef(StorageLocation location) {
        // A null location throws NullPointerException here, while the name is built.
        super(StringBuilders.appendAndFinish(new StringBuilder("Fallback["), location.name, ", DIRECTORY]"));
        DirectoryLocation directory = DirectoryLocation.INSTANCE;
        this.current = location;
        this.fallback = directory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackDirectoryRef)) {
            return false;
        }
        FallbackDirectoryRef other = (FallbackDirectoryRef) obj;
        if (!Checks.areEqual(this.current, other.current)) {
            return false;
        }
        if (!Checks.areEqual(this.fallback, other.fallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as current*31 + fallback, over the same two fields that equals compares.
        return this.fallback.hashCode() + (this.current.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text reads WithFallback(...), not the Fallback[...] name passed to the superclass.
        return "WithFallback(current=" + this.current + ", to=" + this.fallback + ')';
    }
}
