package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

// The default lens URI data handler, which handles nothing.
public enum LensUriNoop implements LensUriDataHandler {
    INSTANCE
}
