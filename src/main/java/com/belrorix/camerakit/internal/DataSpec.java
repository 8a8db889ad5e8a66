/*
 * What a DataSource is asked to open: the media's uri.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
