/*
 * Action that, when called, removes its key Accumulator from the owner registry's accumulators and
 * returns Unit2.INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class UnsubscribeAction implements Action {
    public final Accumulator key;
    public final AccumulatorRegistry owner;

    public UnsubscribeAction(AccumulatorRegistry owner, Accumulator key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.owner.accumulators.remove(this.key);
        return Unit2.INSTANCE;
    }
}
