package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensFeatureMetadataRepository;

import java.io.Closeable;

public final class LensFeatureMetadataStore implements LensFeatureMetadataRepository {

    private final LensQueryRepository lensRepository;

    public LensFeatureMetadataStore(LensQueryRepository lensRepository) {
        Checks.checkNotNullParameter(lensRepository, "lensRepository");
        this.lensRepository = lensRepository;
    }


    public Closeable get(QueryCriteria queryCriteria, Consumer<LensFeatureMetadataRepository.Result> onResult) {
        Checks.checkNotNullParameter(queryCriteria, "queryCriteria");
        Checks.checkNotNullParameter(onResult, "onResult");
        return queryCriteria instanceof QueryCriteria.LensIdWithFeatures
                ? Disposables.asCloseable(this.lensRepository.query(new ByIdQueryCriteria(new LensId(((QueryCriteria.LensIdWithFeatures) queryCriteria).getLensId())))
                        .subscribe(new MetadataResultHandler(queryCriteria, onResult), ObserverCallbacks.ON_ERROR_MISSING, ObserverCallbacks.EMPTY_ACTION))
                : Disposables.EMPTY_CLOSEABLE;
    }

}
