package com.belrorix.camerakit.internal;

// The app's vendor id as the session may use it: vendorId is empty unless the app opted in.
public final class OptInVendorId {
    public final Observable2 vendorId;

    public OptInVendorId(Observable2 vendorId) {
        Checks.checkNotNullParameter(vendorId, "vendorId");
        this.vendorId = vendorId;
    }
}
