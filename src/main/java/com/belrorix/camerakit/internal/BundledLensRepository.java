package com.belrorix.camerakit.internal;

import android.content.Context;

// The lenses bundled with the app; this build bundles none.
public final class BundledLensRepository implements LensDataSource {
    public final Context context;
    public final QualifiedSchedulers schedulers;

    public BundledLensRepository(Context context, QualifiedSchedulers schedulers) {
        this.context = context;
        this.schedulers = schedulers;
    }

    @Override
    public Object query(QueryCriteria queryCriteria) {
        return EmptyLensRepository.INSTANCE.query(queryCriteria);
    }
}
