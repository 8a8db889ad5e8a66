package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// The carousel's next state: an activation or deactivation asked for takes over, a picked lens is
// selected while shown, a deactivation command hides it with its tag.
public enum CarouselStateReducer implements Reducer {
    INSTANCE;

    @Override
    public Object reduce(Object state, Object value) {
        if (value instanceof ActivationState) {
            return value;
        }
        if (value instanceof DeactivateLens) {
            return new DeactivatedState(((DeactivateLens) value).tag);
        }
        if (value instanceof LensesComponent.Carousel.View.Event.ItemSelected && state instanceof ActivatedState) {
            String id = ((LensesComponent.Carousel.View.Event.ItemSelected) value).getLens().getId();
            return new ActivatedState(((ActivatedState) state).lenses, new MessageResource(id));
        }
        return state;
    }
}
