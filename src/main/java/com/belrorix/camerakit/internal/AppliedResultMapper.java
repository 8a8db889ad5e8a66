package com.belrorix.camerakit.internal;

import java.util.List;

// Keeps, of what was applied, the requests of the caller's [input], in input order.
public final class AppliedResultMapper implements Function {
    public final List input;

    public AppliedResultMapper(LensLayerTransformer transformer, List input) {
        this.input = input;
    }

    @Override
    public Object apply(Object applied) {
        return LensLayerTransformer.intersectLayers((List) applied, input);
    }
}
