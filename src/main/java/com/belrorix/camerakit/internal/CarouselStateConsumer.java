/*
 * Delivers a model to its view: the Pair2's first is cast to the carousel view, its second to the
 * model, and the model is passed to the view's accept.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// Gives the view its model: (view, model).
public enum CarouselStateConsumer implements Consumer2 {
    INSTANCE;

    @Override
    public void accept(Object value) {
        Pair2 pair = (Pair2) value;
        ((LensesComponent.Carousel.View) pair.first).accept((LensesComponent.Carousel.View.Model) pair.second);
    }
}
