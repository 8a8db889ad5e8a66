package com.belrorix.camerakit.internal;

import java.util.List;

public final class LensRepositoryQueries {
    private LensRepositoryQueries() {
    }

    /** The repository's lens with [lensId] as it stands now; empty when it holds none. */
    public static MaybeStream findLens(LensRepositoryImpl repository, PresentValue lensId) {
        ByIdQueryCriteria criteria = new ByIdQueryCriteria(new MessageResource((String) lensId.value));
        return new FilterMaybeStream(repository.query(criteria).firstResult(), records -> !((List) records).isEmpty())
                .map(records -> LensMappers.toLens((LensRecord) ((List) records).get(0)));
    }
}
