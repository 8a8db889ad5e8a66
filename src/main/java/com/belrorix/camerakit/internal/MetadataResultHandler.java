/*
 * Turns the record list a lens metadata query yields into a repository Result, and passes that
 * Result to the callback given at construction.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensFeatureMetadataRepository;

import java.util.List;

// Answers a metadata query with the first lens record of a query's result, or none.
public final class MetadataResultHandler implements Consumer2 {
    public final LensFeatureMetadataRepository.QueryCriteria queryCriteria;
    public final Consumer<LensFeatureMetadataRepository.Result> onResult;

    public MetadataResultHandler(LensFeatureMetadataRepository.QueryCriteria queryCriteria, Consumer<LensFeatureMetadataRepository.Result> onResult) {
        this.queryCriteria = queryCriteria;
        this.onResult = onResult;
    }

    @Override
    public void accept(Object records) {
        // The cast assumes the query delivers a List; anything else throws ClassCastException
        // here.
        List list = (List) records;
        // Only the first record is mapped to a lens and later records are dropped; an empty list
        // gives the shared None instead.
        onResult.accept(list.isEmpty() ? LensFeatureMetadataRepository.Result.None.INSTANCE
                : new LensFeatureMetadataRepository.Result.Some(LensMappers.toLens((LensRecord) list.get(0))));
    }
}
