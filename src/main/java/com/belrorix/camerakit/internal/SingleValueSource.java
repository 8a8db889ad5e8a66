/*
 * Wraps an EventSource as a single-value stream: each subscriber gets an ItemObserver carrying
 * defaultValue, and fusion returns a SingleElementStream over the same source and default with
 * flag true.
 */
package com.belrorix.camerakit.internal;

public final class SingleValueSource extends ValueStream implements SourceFusible {
    public final Object defaultValue;
    public final EventSource source;

    public SingleValueSource(EventSource source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        this.source.subscribe(new ItemObserver(singleObserver, this.defaultValue));
    }

    @Override
    public final EventSource fuseToSource() {
        return new SingleElementStream(this.source, this.defaultValue, true);
    }
}
