package com.belrorix.camerakit.internal;

// The token source when no extension supplies one: the application's own, by its app id.
public final class DefaultTokenProvider implements TokenProvider {
    public final String appId;

    public DefaultTokenProvider(String appId) {
        this.appId = appId;
    }
}
