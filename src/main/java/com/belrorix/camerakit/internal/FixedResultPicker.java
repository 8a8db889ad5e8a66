/*
 * ResultPicker that returns the same PickResult for every request; that result must be non-null
 * when the picker is constructed.
 */
package com.belrorix.camerakit.internal;

public final class FixedResultPicker extends ResultPicker {
    public final PickResult result;

    public FixedResultPicker(PickResult pickResult) {
        this.result = (PickResult) Preconditions.checkNotNull(pickResult, "result");
    }

    @Override // com.belrorix.camerakit.internal.ResultPicker
    public final PickResult pick(PickRequest pickRequest) {
        return this.result;
    }

    @Override
    public final String toString() {
        return "FixedResultPicker(" + this.result + ")";
    }
}
