package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.common.Consumer;

import java.util.Set;

// What the app gave the session builder; either may be absent. The error handler, the preview
// inflation flag and the network client consumer are set after construction, when the app asks.
public final class ExternalOptions {
    public final Source source;
    public final ViewStub viewStub;
    public Consumer errorHandler;
    public boolean inflatePreview;
    public Consumer networkClientConsumer;
    public View view;
    public Set extras;

    public ExternalOptions(Source source, ViewStub viewStub) {
        this.source = source;
        this.viewStub = viewStub;
    }
}
