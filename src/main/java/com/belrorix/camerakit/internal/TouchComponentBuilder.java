package com.belrorix.camerakit.internal;

// Builds the touch part of a lenses component: the touch view stream and whether touch is on.
// What it builds is the lenses component it is attached to, with those set.
public final class TouchComponentBuilder implements ComponentBuilder {
    public Observable2 touchView;
    public Observable2 touchEnabled;
    public DefaultLensesComponent lensesComponent;
    public DefaultLensesComponent parentComponent;

    @Override
    public Object build() {
        return parentComponent;
    }
}
