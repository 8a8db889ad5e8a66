/*
 * Maps a list of lens items to the carousel view's model. An empty list gives Hidden. Otherwise
 * the result is Visible, with one entry per item from useCase.createLensSubscription in list order
 * and the id of the selected item.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.List;

// The view's model of the lens items: hidden without any, else each item as the use case makes it.
public final class CarouselItemsMapper implements Function {
    public final CarouselUseCase useCase;

    public CarouselItemsMapper(CarouselUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object value) {
        List<LensItem> lensItems = (List<LensItem>) value;
        if (lensItems.isEmpty()) {
            return LensesComponent.Carousel.View.Model.Hidden.INSTANCE;
        }
        List<Object> items = new ArrayList<>();
        // Stays null when no item is selected. With several selected items the loop overwrites it,
        // so the last one wins: A(selected), B(selected) gives B's id.
        String selectedId = null;
        for (LensItem item : lensItems) {
            items.add(useCase.createLensSubscription(item));
            if (item.selected) {
                selectedId = item.lens.id.value;
            }
        }
        return new LensesComponent.Carousel.View.Model.Visible(items, selectedId);
    }
}
