package com.belrorix.camerakit.internal;

// How many messages each side of a call sends.
public enum RpcMethodType {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING
}
