package com.belrorix.camerakit.internal;

// From (inflated view, external view or OptionalNone), the external view if there is one, else the inflated one.
public enum TouchViewFilter implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        Pair2 views = (Pair2) value;
        return views.second == OptionalNone.INSTANCE ? views.first : views.second;
    }
}
