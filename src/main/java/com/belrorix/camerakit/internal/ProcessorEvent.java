package com.belrorix.camerakit.internal;

// An event a processor publishes: two counters, its kind and the processor's name.
public final class ProcessorEvent {
    public final int first;
    public final int second;
    public final int kind;
    public final String source;

    public ProcessorEvent(int first, int second, int kind, String source) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.source = source;
    }
}
