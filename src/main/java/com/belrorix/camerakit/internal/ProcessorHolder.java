package com.belrorix.camerakit.internal;

// Holds the source that each processor result is chained onto.
public final class ProcessorHolder {
    public final Source source;

    public ProcessorHolder(Source source) {
        this.source = source;
    }

    public interface Source {
        Object chain(ProcessorResultWrapper result);
    }
}
