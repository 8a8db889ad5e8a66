/*
 * Answers lens feature metadata queries from a LensDataSource. Only
 * QueryCriteria.LensIdWithFeatures starts a query by lens id; its results go through
 * MetadataResultHandler to onResult, and the returned Closeable wraps that subscription. Any other
 * criteria gets a no-op Closeable and starts no query.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensFeatureMetadataRepository;

import java.io.Closeable;

public final class LensFeatureMetadataStore implements LensFeatureMetadataRepository {

    private final LensDataSource lensRepository;

    public LensFeatureMetadataStore(LensDataSource lensRepository) {
        Checks.checkNotNullParameter(lensRepository, "lensRepository");
        this.lensRepository = lensRepository;
    }


    public Closeable get(QueryCriteria queryCriteria, Consumer<LensFeatureMetadataRepository.Result> onResult) {
        Checks.checkNotNullParameter(queryCriteria, "queryCriteria");
        Checks.checkNotNullParameter(onResult, "onResult");
        // Callers keep the returned Closeable to end the query's subscription.
        return queryCriteria instanceof QueryCriteria.LensIdWithFeatures
                ? Disposables.toCloseable(((Observable2) this.lensRepository.query(new ByIdQueryCriteria(new MessageResource(((QueryCriteria.LensIdWithFeatures) queryCriteria).getLensId()))))
                        .subscribe(new MetadataResultHandler(queryCriteria, onResult), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
                : EmptyDisposable.NO_OP_CLOSEABLE;
    }

}
