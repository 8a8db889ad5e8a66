package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class IconSources {
    // The icon at the address, or none without one.
    public static Uri from(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }

    private IconSources() {}
}
