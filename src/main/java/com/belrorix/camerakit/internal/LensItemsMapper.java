/*
 * Maps each repository record, in list order, to a lens through LensMappers.toLens and wraps it as
 * a carousel item; an empty list yields an empty list.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// The repository's records of a lens as carousel lens items.
public final class LensItemsMapper implements Function {
    public final CarouselUseCase useCase;

    public LensItemsMapper(CarouselUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object value) {
        List<LensItem> items = new ArrayList<>();
        for (Object record : (List) value) {
            // Every item starts unselected; which lens is picked is not decided here.
            items.add(new LensItem(LensMappers.toLens((LensRecord) record), false));
        }
        return items;
    }
}
