/*
 * Value holder whose equality and hash both use the id and the name, and either of them may be
 * null.
 */
package com.belrorix.camerakit.internal;

/** A filter known by its id and name. */
public final class NamedFilter {
    public final String id;
    public final String name;

    public NamedFilter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedFilter && Checks.areEqual(id, ((NamedFilter) other).id)
                && Checks.areEqual(name, ((NamedFilter) other).name);
    }

    @Override
    public int hashCode() {
        // A null part counts as 0, so an id of null with the name "a" hashes to 0 * 31 + 97 = 97.
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }
}
