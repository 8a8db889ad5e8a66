/*
 * Narrows a lens list to the lenses whose id equals the criteria's lens id, keeping input order
 * and any duplicates.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class LensFilter implements Function {
    public final QueryCriteria criteria;

    public LensFilter(QueryCriteria criteria) {
        this.criteria = criteria;
    }

    @Override
    public final Object apply(Object obj) {
        Iterable<InternalLens> iterable = (List) obj;
        Checks.checkNotNullParameter(iterable, "it");
        QueryCriteria criteria = this.criteria;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            // criteria is cast to ByIdQueryCriteria inside the loop. Another criteria type
            // therefore fails with ClassCastException only for a non-empty list; an empty list
            // yields an empty result.
            if (Checks.areEqual(((InternalLens) next).id, ((ByIdQueryCriteria) criteria).lensId)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
