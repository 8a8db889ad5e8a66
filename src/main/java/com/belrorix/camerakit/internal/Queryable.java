/*
 * Answers a query for a key with an object.
 */
package com.belrorix.camerakit.internal;

public interface Queryable {
    Object query(QueryKey key);
}
