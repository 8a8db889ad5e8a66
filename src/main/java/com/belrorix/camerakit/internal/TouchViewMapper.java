package com.belrorix.camerakit.internal;

// The external touch view, as it is.
public enum TouchViewMapper implements Function {
    INSTANCE;

    @Override
    public Object apply(Object view) {
        return view;
    }
}
