package com.belrorix.camerakit.internal;

import java.io.IOException;

// The client connection a frame writer serves; an I/O failure while writing ends it.
public interface Connection extends ErrorHandler {
    void handleIoException(IOException e);
}
