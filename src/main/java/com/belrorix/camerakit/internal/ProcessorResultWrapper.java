package com.belrorix.camerakit.internal;

// Carries a processor result into the holder's source.
public final class ProcessorResultWrapper {
    public final ProcessorResult result;

    public ProcessorResultWrapper(ProcessorResult result) {
        this.result = result;
    }
}
