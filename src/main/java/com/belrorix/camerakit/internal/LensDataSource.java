/*
 * Lens repository contract: answers a query criteria with an untyped result.
 */
package com.belrorix.camerakit.internal;

public interface LensDataSource {
    Object query(QueryCriteria queryCriteria);
}
