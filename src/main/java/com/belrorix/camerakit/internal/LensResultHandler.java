/*
 * Tells the callback whether a lens result is a LensRequest or a LensResponse. For either kind it
 * first fires the processor's readyTrigger and publishes a ProcessorEvent, then passes TRUE; any
 * other result gets FALSE with no other effect.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

public final class LensResultHandler implements Consumer2 {
    public final LensProcessor lensProcessor;
    public final Consumer callback;

    public LensResultHandler(LensProcessor lensProcessor, Consumer callback) {
        this.lensProcessor = lensProcessor;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a LensResult fails here with ClassCastException.
        LensResult lensResult = (LensResult) value;
        Checks.checkNotNullParameter(lensResult, "result");
        if ((lensResult instanceof LensRequest) || (lensResult instanceof LensResponse)) {
            this.lensProcessor.readyTrigger.trigger();
            this.lensProcessor.events.consumer().accept(new ProcessorEvent(0, 0, 11, "DefaultLensProcessor"));
            this.callback.accept(Boolean.TRUE);
            return;
        }
        this.callback.accept(Boolean.FALSE);
    }
}
