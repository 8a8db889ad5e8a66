package com.belrorix.camerakit.internal;

// Provides the HTTP client the session's remote content is fetched with.
public interface OkHttpClientProvider extends Provider {
}
