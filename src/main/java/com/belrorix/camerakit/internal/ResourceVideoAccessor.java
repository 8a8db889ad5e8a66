package com.belrorix.camerakit.internal;

import android.content.res.Resources;
import com.dalmenix.sdk.media.VideoAccessor;

// Gives the native core the videos among the app's resources.
public final class ResourceVideoAccessor implements VideoAccessor {
    public final Resources resources;

    public ResourceVideoAccessor(Resources resources) {
        this.resources = resources;
    }
}
