package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.RemoteServiceMetadata;

// What the session's remote calls carry (user agent, Accept-Language), as offered to extensions.
public final class RemoteServiceMetadataImpl implements RemoteServiceMetadata {
    public final UserAgent userAgent;
    public final String acceptLanguage;

    public RemoteServiceMetadataImpl(UserAgent userAgent, String acceptLanguage) {
        this.userAgent = userAgent;
        this.acceptLanguage = acceptLanguage;
    }
}
