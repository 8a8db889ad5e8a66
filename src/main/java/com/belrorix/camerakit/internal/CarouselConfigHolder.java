package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// The carousel settings the SDK keeps for one lenses component.
public final class CarouselConfigHolder {
    public final List pending = new ArrayList();
    public final AtomicReference descriptionConsumer = new AtomicReference();
    public boolean deferRepositoryInit;
}
