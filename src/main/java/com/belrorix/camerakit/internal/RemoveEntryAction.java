/*
 * Action that, when invoked, removes its fixed key from the holder's entries and returns
 * Unit2.INSTANCE, so it can be run as a cleanup callback.
 */
package com.belrorix.camerakit.internal;

public final class RemoveEntryAction implements Action {
    public final ValueRegistry holder;
    public final Provider key;

    public RemoveEntryAction(ValueRegistry holder, Provider key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.holder.entries.remove(this.key);
        return Unit2.INSTANCE;
    }
}
