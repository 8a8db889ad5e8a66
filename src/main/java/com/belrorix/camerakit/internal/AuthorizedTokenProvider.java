package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.auth.AuthTokenProvider;

// The token source an extension supplies, for the app id; released with the session.
public final class AuthorizedTokenProvider implements TokenProvider {
    public final AuthTokenProvider authTokenProvider;
    public final String appId;
    public final Disposer disposeOnClose;

    public AuthorizedTokenProvider(AuthTokenProvider authTokenProvider, String appId, Disposer disposeOnClose) {
        this.authTokenProvider = authTokenProvider;
        this.appId = appId;
        this.disposeOnClose = disposeOnClose;
    }
}
