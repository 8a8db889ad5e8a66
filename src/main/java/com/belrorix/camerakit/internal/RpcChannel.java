package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.v3.LensesService;

// Carries the SDK's calls to the lenses service.
public final class RpcChannel {
    public final LensesService service;

    public RpcChannel(LensesService service) {
        Checks.checkNotNullParameter(service, "service");
        this.service = service;
    }
}
