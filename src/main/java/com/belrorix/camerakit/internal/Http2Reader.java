package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

// Reads HTTP/2 frames; its logger records each frame header read.
public final class Http2Reader {
    public static final Logger logger = Logger.getLogger(Http2Reader.class.getName());

    private Http2Reader() {}
}
