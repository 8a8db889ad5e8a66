package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// The lens items of a carousel state: one per lens while shown, none while hidden.
public enum ScanResultMapper implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        List<LensItem> items = new ArrayList<>();
        if (value instanceof ActivatedState) {
            ActivatedState state = (ActivatedState) value;
            for (InternalLens lens : state.lenses) {
                items.add(new LensItem(lens, lens.id.equals(state.selectedId)));
            }
        }
        return items;
    }
}
