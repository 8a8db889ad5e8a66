package com.belrorix.camerakit.internal;

import java.util.Collections;

// Turns whether the lens core applied [request] into the list of applied requests: it alone, or none.
public final class ImmediateResultMapper implements Function {
    public final ApplyRequest request;

    public ImmediateResultMapper(ApplyRequest request) {
        this.request = request;
    }

    @Override
    public Object apply(Object applied) {
        return ((Boolean) applied) ? Collections.singletonList(request) : EmptyListHolder.INSTANCE;
    }
}
