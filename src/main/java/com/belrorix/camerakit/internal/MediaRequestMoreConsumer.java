/*
 * On each Unit signal, runs the held media result's request-more callback, if it has one.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.MediaProcessor;

public final class MediaRequestMoreConsumer implements Consumer2 {
    public final MediaProcessor.Input.Result result;

    public MediaRequestMoreConsumer(MediaProcessor.Input.Result result2) {
        this.result = result2;
    }

    @Override
    public final void accept(Object o) {
        Checks.checkNotNullParameter((Unit2) o, "it");
        // The cast requires the result to be WithMediaItemsToPickFrom; any other kind throws
        // ClassCastException on the first signal.
        Runnable requestMore = ((MediaProcessor.Input.Result.WithMediaItemsToPickFrom) this.result).getRequestMore();
        if (requestMore != null) {
            requestMore.run();
        }
    }
}
