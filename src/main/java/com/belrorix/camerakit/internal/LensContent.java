package com.belrorix.camerakit.internal;

// What a lens is made of: carried inline (InlineLensContent) or fetched (RemoteLensContent).
public interface LensContent {
}
