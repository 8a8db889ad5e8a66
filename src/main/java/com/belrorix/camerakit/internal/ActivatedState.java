package com.belrorix.camerakit.internal;

import java.util.List;

// The carousel is shown with these lenses, the one picked, if any, by its id.
public final class ActivatedState extends ActivationState {
    public final List<InternalLens> lenses;
    public final MessageResource selectedId;

    public ActivatedState(List<InternalLens> lenses, MessageResource selectedId) {
        Checks.checkNotNullParameter(lenses, "lenses");
        this.lenses = lenses;
        this.selectedId = selectedId;
    }
}
