package com.belrorix.camerakit.internal;

// The lenses content component: the providers of its content repository, download status,
// resource resolver and lens groups.
public final class ComponentHolder {
    public final Provider contentRepository;
    public final Provider downloadStatusProvider;
    public final Provider resourceResolver;
    public final Provider groupSource;

    public ComponentHolder(Provider contentRepository, Provider downloadStatusProvider, Provider resourceResolver,
            Provider groupSource) {
        this.contentRepository = contentRepository;
        this.downloadStatusProvider = downloadStatusProvider;
        this.resourceResolver = resourceResolver;
        this.groupSource = groupSource;
    }
}
