/*
 * A lens of a lens group as the SDK hands it out: its id, group, name and icon address.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Collections;
import java.util.Map;

public final class InternalLens implements LensesComponent.Lens {
    public final MessageResource id;
    public final String groupId;
    private final String name;
    private final String iconUri;
    // The lens messages carry no content, source or options, so a lens has no archive to resolve.
    public final LensSource source = null;
    public final Map sourceInfo = Collections.emptyMap();
    public final Object options = null;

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
    public String getGroupId() {
        return groupId;
    }

    public LensContent content() {
        return null;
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
