/*
 * Function mapping each Queryable to its result for the fixed QueryKey given at construction; a
 * null input fails the parameter check.
 */
package com.belrorix.camerakit.internal;

public final class QueryTransform implements Function {
    public final QueryKey key;

    public QueryTransform(QueryKey key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object value) {
        Queryable queryable = (Queryable) value;
        Checks.checkNotNullParameter(queryable, "");
        return queryable.query(this.key);
    }
}
