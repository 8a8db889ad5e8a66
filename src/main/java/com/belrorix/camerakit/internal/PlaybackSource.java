/*
 * A media file to play: the data source that reads it and the spec it is opened with.
 */
package com.belrorix.camerakit.internal;

public final class PlaybackSource {
    public final ExtractorDataSource dataSource;
    public final DataSpec spec;

    public PlaybackSource(ExtractorDataSource dataSource, DataSpec spec) {
        this.dataSource = dataSource;
        this.spec = spec;
    }
}
