/*
 * A lens of a lens group as the SDK hands it out: its id, group, name and icon address.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class InternalLens implements LensesComponent.Lens {
    public final MessageResource id;
    public final String groupId;
    private final String name;
    private final String iconUri;

    public InternalLens(MessageResource id, String groupId, String name, String iconUri) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.iconUri = iconUri;
    }

    @Override
    public String getId() {
        return id.value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconUri() {
        return iconUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InternalLens && id.equals(((InternalLens) other).id)
                && groupId.equals(((InternalLens) other).groupId);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + groupId.hashCode();
    }

    @Override
    public String toString() {
        return "Lens(id=" + id + ", groupId=" + groupId + ", name=" + name + ')';
    }
}
