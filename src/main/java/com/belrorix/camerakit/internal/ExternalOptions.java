package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

import com.belrorix.camerakit.Source;

import java.util.Set;

// What the app gave the session builder; either may be absent.
public final class ExternalOptions {
    public final Source source;
    public final ViewStub viewStub;
    public View view;
    public Set extras;

    public ExternalOptions(Source source, ViewStub viewStub) {
        this.source = source;
        this.viewStub = viewStub;
    }
}
