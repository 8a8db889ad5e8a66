/*
 * Passes only non-empty lists; null fails the parameter check and a non-List input throws
 * ClassCastException at the cast.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate implements Predicate {
    public static final NonEmptyListPredicate a = new NonEmptyListPredicate();

    @Override
    public final boolean test(Object obj) {
        Collection collection = (List) obj;
        Checks.checkNotNullParameter(collection, "it");
        return !collection.isEmpty();
    }
}
