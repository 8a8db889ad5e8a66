package com.belrorix.camerakit.internal;

import java.util.List;

// Whether the applied requests include one for the lens of [layer].
public final class LayerResultMapper implements Function {
    public final ApplyRequest layer;

    public LayerResultMapper(ApplyRequest layer) {
        this.layer = layer;
    }

    @Override
    public Object apply(Object applied) {
        for (Object request : (List) applied) {
            if (Checks.areEqual(((ApplyRequest) request).id, layer.id)) {
                return true;
            }
        }
        return false;
    }
}
