package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.ArchiveReader;

// Receives the error that stopped a lens archive from resolving: the callback gets no archive.
public class ArchiveErrorConsumer implements Consumer2 {
    private final ArchiveReader.Callback callback;

    public ArchiveErrorConsumer(ArchiveReader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        callback.onArchive(null);
    }
}
