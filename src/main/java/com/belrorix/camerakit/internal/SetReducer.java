/*
 * Applies one change to a set. An AddOperation is merged in by union, and a RemoveOperation drops
 * every element whose key equals the removed value. Removal works on a LinkedHashSet copy, so the
 * input set is not changed and order is kept.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetReducer implements BinaryFunction {

    public static final SetReducer INSTANCE = new SetReducer();

    public static Set combine(Set originalSet, SetChange value) {
        Checks.checkNotNullParameter(originalSet, "set");
        if (value instanceof AddOperation) {
            return SetUtils.union(originalSet, value);
        } else if (value instanceof RemoveOperation) {
            final LinkedHashSet mutable = new LinkedHashSet(originalSet);
            Consumer3 predicate = item -> isRemovedBy(value, (SetChange) item);
            Checks.checkNotNullParameter(predicate, "predicate");
            CollectionFilters.removeMatching(mutable, predicate);
            return mutable;
        } else {
            // Any SetChange that is neither an add nor a remove throws.
            throw new NoWhenBranchException();
        }
    }

    @Override
    public final Object apply(Object o, Object o2) {
        return SetReducer.combine((Set) o, (SetChange) o2);
    }

    /**
     * Compares the element's key with the RemoveOperation's value using Checks.areEqual, so a null
     * key matches a null value.
     */
    public static final boolean isRemovedBy(SetChange value, SetChange it) {
        Checks.checkNotNullParameter(it, "it");
        return Checks.areEqual(it.key(), ((RemoveOperation) value).value);
    }
}
