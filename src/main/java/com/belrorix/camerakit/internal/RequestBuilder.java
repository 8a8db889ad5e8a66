/*
 * Collects a URL and headers, then builds a GET request with no body and an empty map as its last
 * argument.
 */
package com.belrorix.camerakit.internal;

// Puts a GET request together from its URL and headers.
public final class RequestBuilder {
    private HttpUrl url;
    public final HeadersBuilder headers = new HeadersBuilder();

    public final RequestBuilder url(String url) {
        this.url = new HttpUrl(url);
        return this;
    }

    public final HttpRequest build() {
        // build throws IllegalStateException unless url was set first, while the headers may stay
        // empty.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(url, "GET", headers.build(), null, EmptyMap.INSTANCE);
    }
}
