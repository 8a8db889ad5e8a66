/*
 * Reports whether a layer survives the store's processor. apply wraps the layer in a one-item
 * request list, has the processor transform it synchronously and looks for a result whose id
 * matches. startLayer sends the same one-item list through the asynchronous startLenses path,
 * passing onStarted straight through and giving onFinished the same presence flag; emitted values
 * are mapped by a LayerResultMapper built for the input layer. observe never emits and completes
 * at once.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class InputPresenceCheck implements LayerTransformer {
    public final LensLayerStore source;

    public InputPresenceCheck(LensLayerStore lensLayerStore) {
        this.source = lensLayerStore;
    }

    @Override
    public final EventStream observeReady(long l, TimeUnit timeUnit) {
        Checks.checkNotNullParameter(timeUnit, "timeUnit");
        // The time arguments are only null-checked; the result is always the empty stream, which
        // completes without a value.
        return EmptyMaybe.EMPTY;
    }

    @Override
    public final Object apply(Object o) {
        ApplyRequest layer = (ApplyRequest) o;
        Checks.checkNotNullParameter(layer, "input");
        LensLayerTransformer processor = source.processor;
        List singletonList = Collections.singletonList(new LensRequestResult(layer));
        Checks.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        List result = processor.transform(singletonList);
        boolean present = false;
        // An empty result means absent; otherwise ids are compared with Checks.areEqual, so a
        // different object with the same id counts as present.
        if (!result.isEmpty()) {
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                if (Checks.areEqual(((ApplyRequest) iterator.next()).id, layer.id)) {
                    present = true;
                    break;
                }
            }
        }
        return present;
    }

    @Override
    public final Object applyRequest(TransformInput value) {
        // The double cast through Object means a TransformInput that is not an ApplyRequest fails with
        // ClassCastException.
        return (Boolean) apply((ApplyRequest) (Object) value);
    }

    @Override
    public final ValueStream applyAsync(Object o, Action onStarted, Consumer3 onFinished) {
        return startLayer((ApplyRequest) o, onStarted, onFinished);
    }

    public final ValueStream startLayer(ApplyRequest input, Action onStarted, Consumer3 onFinished) {
        Checks.checkNotNullParameter(input, "input");
        Checks.checkNotNullParameter(onStarted, "onStarted");
        Checks.checkNotNullParameter(onFinished, "onFinished");
        LensLayerTransformer processor = source.processor;
        List singletonList = Collections.singletonList(new LensRequestResult(input));
        Checks.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        // The finish lambda runs the same id match as apply before onFinished sees any result.
        return processor.startLenses(singletonList, onStarted, result -> reportPresence(onFinished, input, (List) result))
                .map(new LayerResultMapper(input));
    }

    public static final Unit2 reportPresence(Consumer3 onFinished, ApplyRequest layer, List result) {
        Checks.checkNotNullParameter(result, "result");
        boolean present = false;
        if (!result.isEmpty()) {
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                if (Checks.areEqual(((ApplyRequest) iterator.next()).id, layer.id)) {
                    present = true;
                    break;
                }
            }
        }
        // onFinished receives a boxed Boolean, not the raw list.
        onFinished.invoke(present);
        return Unit2.INSTANCE;
    }
}
