package com.belrorix.camerakit.internal;

// What a NetworkClient sends its calls through: the session's service channel, or an HTTP client.
public enum NetworkClientKind {
    DEFAULT_KIND,
    HTTP
}
