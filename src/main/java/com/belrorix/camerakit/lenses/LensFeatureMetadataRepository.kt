/*
 * Looks up a lens by id for what is known of its features.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.common.Consumer
import java.io.Closeable

/** Answers queries for the metadata of lenses; closing the result stops the answer. */
interface LensFeatureMetadataRepository {

    fun get(queryCriteria: QueryCriteria, onResult: Consumer<Result>): Closeable

    sealed class QueryCriteria {

        /** The lens [lensId]. */
        class LensIdWithFeatures(val lensId: String) : QueryCriteria()
    }

    sealed class Result {

        /** The lens queried for. */
        class Some(val lens: LensesComponent.Lens) : Result()

        /** No lens answers the query. */
        object None : Result()
    }
}
