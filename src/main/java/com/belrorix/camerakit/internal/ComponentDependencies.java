package com.belrorix.camerakit.internal;

import android.content.Context;

// What the lenses component takes from the camera kit component.
public final class ComponentDependencies {
    public final Context context;
    public final Provider touchConsumer;
    public final Provider networkEnvironment;

    public ComponentDependencies(Context context, Provider touchConsumer, Provider networkEnvironment) {
        this.context = context;
        this.touchConsumer = touchConsumer;
        this.networkEnvironment = networkEnvironment;
    }
}
