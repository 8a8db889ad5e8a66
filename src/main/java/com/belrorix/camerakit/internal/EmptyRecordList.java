package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class EmptyRecordList implements RecordSequence, SkippableSequence {
    public static final EmptyRecordList INSTANCE = new EmptyRecordList();

    @Override
    public final RecordSequence skip(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyRecordIterator.INSTANCE;
    }
}
