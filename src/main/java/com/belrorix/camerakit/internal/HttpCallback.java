package com.belrorix.camerakit.internal;

import java.io.IOException;

// Told how an HTTP call ended: a transport failure, or the response the server gave.
public interface HttpCallback {
    void onFailure(RealCall call, IOException e);

    void onResponse(RealCall call, HttpResponse response) throws IOException;
}
