package com.belrorix.camerakit.internal;

// Provides the session's image source, read once from the app's options.
public final class SourceComponentImpl implements SourceComponent {
    public final Provider sourceProvider;

    public SourceComponentImpl(ExternalOptionsSupplier externalOptions) {
        this.sourceProvider = new CachingProvider(new SourceProvider2(externalOptions));
    }
}
