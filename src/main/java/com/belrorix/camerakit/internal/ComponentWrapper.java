package com.belrorix.camerakit.internal;

// A session's component over the component it is part of.
public final class ComponentWrapper implements SessionComponent {
    public final ParentComponent parent;

    public ComponentWrapper(ParentComponent parent) {
        this.parent = parent;
    }
}
