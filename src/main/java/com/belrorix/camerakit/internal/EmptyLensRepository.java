package com.belrorix.camerakit.internal;

import java.util.Collections;

// A lens repository with no lenses.
public enum EmptyLensRepository implements LensDataSource {
    INSTANCE;

    @Override
    public Object query(QueryCriteria queryCriteria) {
        return Observable2.just(Collections.emptyList());
    }
}
