package com.belrorix.camerakit.internal;

// The content component's resource resolver; nothing in this build reads it back.
public final class ContentStatusProvider {
    public ContentStatusProvider(Lazy lazy) {
    }
}
