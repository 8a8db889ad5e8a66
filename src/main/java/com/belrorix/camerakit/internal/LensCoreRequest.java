package com.belrorix.camerakit.internal;

// A request to apply the lens id on the core: its launch metadata, API level, user data access, load mode, whether it only warms the lens up, and its ordering.
public final class LensCoreRequest {
    public final MessageResource id;
    public final byte[] launchMetadata;
    public final LensApiLevel apiLevel;
    public final LensUserDataAccess userDataAccess;
    public final LensLoadMode loadingMode;
    public final boolean warmup;
    public final LensOrdering ordering;

    public LensCoreRequest(MessageResource id, byte[] launchMetadata, LensApiLevel apiLevel, LensUserDataAccess userDataAccess, LensLoadMode loadingMode, boolean warmup, LensOrdering ordering) {
        this.id = id;
        this.launchMetadata = launchMetadata;
        this.apiLevel = apiLevel;
        this.userDataAccess = userDataAccess;
        this.loadingMode = loadingMode;
        this.warmup = warmup;
        this.ordering = ordering;
    }
}
