package com.belrorix.camerakit.internal;

import android.view.ViewStub;

import com.belrorix.camerakit.Source;

// What the app gave the session builder; either may be absent.
public final class ExternalOptions {
    public final Source source;
    public final ViewStub viewStub;

    public ExternalOptions(Source source, ViewStub viewStub) {
        this.source = source;
        this.viewStub = viewStub;
    }
}
