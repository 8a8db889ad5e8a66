/*
 * Answers each query by passing the criteria straight to the wrapped repository and returning its
 * result unchanged; the group source is stored alongside it.
 */
package com.belrorix.camerakit.internal;

// A lens repository seen through the content component's group source.
public final class TransformedLensRepository implements LensDataSource {
    public final LensDataSource repository;
    public final GroupSource transformer;

    public TransformedLensRepository(LensDataSource repository, GroupSource transformer) {
        this.repository = repository;
        this.transformer = transformer;
    }

    @Override
    public Object query(QueryCriteria queryCriteria) {
        return repository.query(queryCriteria);
    }
}
