/*
 * Parses a URL string through java.net.URI into a lowercase scheme, host, port and raw path with
 * query. It throws IllegalArgumentException for bad syntax, a scheme other than http or https, or
 * a missing host.
 */
package com.belrorix.camerakit.internal;

import java.net.URI;
import java.net.URISyntaxException;

// An http or https URL taken apart; ws and wss URLs are read as http and https.
public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final int port;
    public final String pathAndQuery;

    public HttpUrl(String url) {
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("ws:")) {
            url = "http:" + url.substring(3);
        } else if (lower.startsWith("wss:")) {
            url = "https:" + url.substring(4);
        }
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URL: " + url, e);
        }
        // URI keeps the scheme's case, so it is lowercased first; a relative URL has no scheme and
        // fails with 'null'.
        String scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + scheme + "'");
        }
        if (uri.getHost() == null) {
            throw new IllegalArgumentException("Invalid URL host: " + url);
        }
        this.scheme = scheme;
        this.host = uri.getHost();
        this.port = uri.getPort() != -1 ? uri.getPort() : scheme.equals("https") ? 443 : 80;
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        this.pathAndQuery = uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery();
    }
}
