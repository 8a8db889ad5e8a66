package com.belrorix.camerakit.internal;

// How a stream is reduced: the state it starts from. The flags and scope are not used by the reduction.
public final class ReduceSpec {
    public final Object initial;

    public ReduceSpec(Object initial, boolean distinct, boolean replay, StateScope scope) {
        this.initial = initial;
    }
}
