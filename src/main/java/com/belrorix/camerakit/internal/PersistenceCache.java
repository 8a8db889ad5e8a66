package com.belrorix.camerakit.internal;

// Maps each app-in-background flag to the persistence part for it.
public final class PersistenceCache {
    public final Observable2 appInBackground;
    public final Consumer3 supplier;

    public PersistenceCache(Observable2 appInBackground, Consumer3 supplier) {
        this.appInBackground = appInBackground;
        this.supplier = supplier;
    }
}
