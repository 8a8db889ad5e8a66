package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// Keeps, of a list of lens records, those of the lens [lensId], as a publisher of that list.
public final class FetchLensById implements Function {
    public final LensRepository repository;
    public final MessageResource lensId;

    public FetchLensById(LensRepository repository, MessageResource lensId) {
        this.repository = repository;
        this.lensId = lensId;
    }

    @Override
    public Object apply(Object records) {
        List<Object> found = new ArrayList<>();
        for (Object record : (List) records) {
            if (((LensRecord) record).info.id.equals(lensId.value)) {
                found.add(record);
            }
        }
        return AbstractPublisher.just(found);
    }
}
