package com.belrorix.camerakit.internal;

import java.io.IOException;

// Ends an exchange once its request and response bodies are done, or one failed.
public interface StreamCloser {
    Object complete(boolean requestDone, boolean responseDone, IOException e);
}
