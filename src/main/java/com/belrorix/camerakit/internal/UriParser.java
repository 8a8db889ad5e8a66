package com.belrorix.camerakit.internal;

import java.net.URI;
import java.net.URISyntaxException;

// Parses an authority ("host:port", perhaps with user info) as a URI.
public final class UriParser {
    private UriParser() {}

    public static URI parse(String authority) {
        Checks.checkNotNullParameter(authority, "authority");
        try {
            return new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
