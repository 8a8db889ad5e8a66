package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.ArchiveReader;

import java.io.File;

// Receives the archive a lens resolved to and hands the callback a handle on it.
public class ArchiveSuccessConsumer implements Consumer2 {
    private final ArchiveReader.Callback callback;
    private final LensArchiveReader reader;

    public ArchiveSuccessConsumer(ArchiveReader.Callback callback, LensArchiveReader reader) {
        this.callback = callback;
        this.reader = reader;
    }

    @Override
    public void accept(Object archive) {
        callback.onArchive(reader.new ArchiveEntryHandle((File) archive));
    }
}
