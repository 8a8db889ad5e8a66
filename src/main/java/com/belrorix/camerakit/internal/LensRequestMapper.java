package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

// Hands each lens to the carousel's description consumer, when one is set, and records the
// lens's name as its description.
public final class LensRequestMapper implements Function {
    public final Action consumer;
    public final BinaryFunction recorder;

    public LensRequestMapper(Action consumer, BinaryFunction recorder) {
        this.consumer = consumer;
        this.recorder = recorder;
    }

    @Override
    public Object apply(Object value) {
        LensesComponent.Lens lens = (LensesComponent.Lens) value;
        Consumer descriptionConsumer = (Consumer) consumer.invoke();
        if (descriptionConsumer != null) {
            descriptionConsumer.accept(lens);
        }
        if (lens.getName() != null) {
            recorder.apply(lens.getId(), lens.getName());
        }
        return lens;
    }
}
