/*
 * Makes the PlaybackSource for a uri, reading the tracks trackMimePrefix names.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

public final class MediaSourceBuilder {
    public final ContextDataSourceFactory dataSourceFactory;
    /**
     * Passed to the factory on each create; this class does no filtering of its own.
     */
    public final String trackMimePrefix;

    public MediaSourceBuilder(ContextDataSourceFactory dataSourceFactory, String trackMimePrefix) {
        this.dataSourceFactory = dataSourceFactory;
        this.trackMimePrefix = trackMimePrefix;
    }

    /**
     * Each call asks the factory for a data source for the configured mime prefix and pairs it
     * with a DataSpec for the uri.
     */
    public PlaybackSource create(Uri uri) {
        return new PlaybackSource(dataSourceFactory.createDataSource(trackMimePrefix), new DataSpec(uri));
    }
}
