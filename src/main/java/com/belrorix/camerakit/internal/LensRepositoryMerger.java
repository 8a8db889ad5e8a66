/*
 * Builds a data source that sends one query to each given repository in list order and returns
 * their results as a list, one entry per repository.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// Merges lens repositories into one that asks each of them, in order.
public final class LensRepositoryMerger {
    private LensRepositoryMerger() {}

    public static LensDataSource merge(List repositories, QualifiedSchedulers schedulers, int unused) {
        // The list is copied, so later changes to the caller's list don't change which
        // repositories are asked.
        List<LensDataSource> merged = new ArrayList<>(repositories);
        return queryCriteria -> {
            List results = new ArrayList();
            for (LensDataSource repository : merged) {
                results.add(repository.query(queryCriteria));
            }
            return results;
        };
    }
}
