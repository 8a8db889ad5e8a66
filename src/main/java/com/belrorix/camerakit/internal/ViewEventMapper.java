/*
 * Maps a carousel view to an observable that first emits the view itself. If the view is also an
 * android.view.View, the view's events are merged in until the AttachStateObservable built with
 * false emits. Those events are mapped and filtered per view, repeats are dropped, each is
 * flat-mapped through a CarouselEventHandler bound to eventSource, and the result is composed with
 * DefaultOperators.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class ViewEventMapper implements Function {

    public final EventChannel eventSource;

    public ViewEventMapper(EventChannel eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public final Object apply(Object obj) {
        LensesComponent.Carousel.View carouselView = (LensesComponent.Carousel.View) obj;
        Checks.checkNotNullParameter(carouselView, "view");
        // A view that is not an android.view.View gets no event stream and yields only the single
        // emission of itself.
        android.view.View androidView = carouselView instanceof android.view.View ? 
            (android.view.View) carouselView : null;
        return (androidView == null) ? Observable2.just(carouselView)
                : Observable2.just(carouselView).mergeWith((EventSource) new ViewEventObservable(androidView).takeUntil(new AttachStateObservable(androidView, false)).map(new CarouselViewMapper(androidView))
                .filter(new CarouselViewFilter(androidView)).distinctUntilChanged().flatMap(new CarouselEventHandler(eventSource)).compose(DefaultOperators.INSTANCE));
    }

}
