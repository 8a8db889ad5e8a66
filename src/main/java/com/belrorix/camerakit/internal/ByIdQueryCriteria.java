/*
 * Query criteria that select one lens by id, with value equality on that id.
 */
package com.belrorix.camerakit.internal;

public final class ByIdQueryCriteria extends QueryCriteria {
    public final MessageResource lensId;

    public ByIdQueryCriteria(MessageResource lensId) {
        super();
        Checks.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ByIdQueryCriteria)) {
            return false;
        }
        ByIdQueryCriteria other = (ByIdQueryCriteria)o;
        if (!Checks.areEqual(lensId, other.lensId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return lensId.value.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryCriteria.ById[" + lensId + "]";
    }
}
