/*
 * Reads one track of a media file through the platform's MediaExtractor: open selects the first
 * track whose mime type starts with trackMimePrefix and answers its duration in microseconds
 * (-9223372036854775807 when the file does not say), then samples are read one at a time.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ExtractorDataSource implements DataSource {
    private final Context context;
    private final String trackMimePrefix;
    private final MediaExtractor extractor = new MediaExtractor();
    private MediaFormat format;

    public ExtractorDataSource(Context context, String trackMimePrefix) {
        this.context = context;
        this.trackMimePrefix = trackMimePrefix;
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        extractor.setDataSource(context, spec.uri, null);
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(trackMimePrefix)) {
                extractor.selectTrack(i);
                format = trackFormat;
                return trackFormat.containsKey(MediaFormat.KEY_DURATION)
                        ? trackFormat.getLong(MediaFormat.KEY_DURATION) : -9223372036854775807L;
            }
        }
        throw new IOException("No " + trackMimePrefix + " track in " + spec.uri);
    }

    @Override
    public TrackFormat getTrackFormat() {
        return new TrackFormat(format);
    }

    @Override
    public void seekTo(long timeUs) {
        extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    /** Copies the current sample into buffer and answers its size, or -1 at the end. */
    public int readSample(ByteBuffer buffer) {
        return extractor.readSampleData(buffer, 0);
    }

    public long sampleTimeUs() {
        return extractor.getSampleTime();
    }

    public void advance() {
        extractor.advance();
    }

    public void close() {
        extractor.release();
    }
}
