package com.belrorix.camerakit.internal;

// Maps a lens to the stream of its content download status.
public interface LensDownloadStatusProvider extends Function {
}
