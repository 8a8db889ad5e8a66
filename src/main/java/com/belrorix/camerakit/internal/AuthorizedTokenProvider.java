package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.auth.AuthTokenProvider;

// The token source an extension supplies; nothing in this build asks it for a token.
public final class AuthorizedTokenProvider implements TokenProvider {
    public AuthorizedTokenProvider(AuthTokenProvider authTokenProvider, String appId, Disposer disposeOnClose) {
    }
}
