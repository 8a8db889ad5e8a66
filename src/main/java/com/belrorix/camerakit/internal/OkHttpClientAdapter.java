package com.belrorix.camerakit.internal;

// Lets a NetworkClient send its calls through an HTTP client.
public final class OkHttpClientAdapter {
    public final HttpClient client;

    public OkHttpClientAdapter(HttpClient client) {
        this.client = client;
    }
}
