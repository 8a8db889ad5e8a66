/*
 * Sink contract with operations to bind, to receive frames and config changes, and to close.
 */
package com.belrorix.camerakit.internal;

public interface MediaSink {
    void close();

    void bind(SourceSpec source, SampleSource sink, MediaConfig config);

    void onFrame(MediaFrame frame);

    void onConfig(MediaConfig config);
}
