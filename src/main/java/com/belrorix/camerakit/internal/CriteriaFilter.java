/*
 * Narrows a list of lens records to those a by-id criteria matches.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

public final class CriteriaFilter implements Function {
    private final QueryCriteria criteria;

    public CriteriaFilter(QueryCriteria criteria) {
        this.criteria = criteria;
    }

    @Override
    public Object apply(Object records) {
        // The criteria must be a ByIdQueryCriteria, or this cast throws ClassCastException.
        String lensId = ((ByIdQueryCriteria) criteria).lensId.value;
        List<LensRecord> matching = new ArrayList<>();
        for (Object record : (List) records) {
            if (((LensRecord) record).info.id.equals(lensId)) {
                matching.add((LensRecord) record);
            }
        }
        // Matching records keep their input order, and duplicates are kept; an empty input, or one
        // with no match, gives an empty list.
        return matching;
    }
}
