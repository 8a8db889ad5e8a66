/*
 * The values of a processor, without the processor's own publishing side.
 */
package com.belrorix.camerakit.internal;

public final class ProcessorDataStream extends DataStream {
    private final DataStream source;

    public ProcessorDataStream(DataStream source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
