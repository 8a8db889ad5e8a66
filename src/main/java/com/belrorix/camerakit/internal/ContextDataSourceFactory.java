/*
 * Makes the data sources that read media files through an application context.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

public final class ContextDataSourceFactory {
    public final Context context;

    public ContextDataSourceFactory(Context context) {
        this.context = context;
    }

    public ExtractorDataSource createDataSource(String trackMimePrefix) {
        return new ExtractorDataSource(context, trackMimePrefix);
    }
}
