package com.belrorix.camerakit.internal;

import android.content.Context;

// The lenses bundled with the app; this build bundles none.
public final class BundledLensRepository implements LensDataSource {
    public BundledLensRepository(Context context, QualifiedSchedulers schedulers) {
    }

    @Override
    public Object query(QueryCriteria queryCriteria) {
        return EmptyLensRepository.INSTANCE.query(queryCriteria);
    }
}
