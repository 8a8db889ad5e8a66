package com.belrorix.camerakit.internal;

import java.util.Set;

// Lets only the calls of the given methods through.
public final class SelectedMethodsInterceptor implements ChannelInterceptor {
    public final Set methods;

    public SelectedMethodsInterceptor(Set methods) {
        Checks.checkNotNullParameter(methods, "methods");
        this.methods = methods;
    }
}
