package com.belrorix.camerakit.internal;

import android.os.Parcel;

// A lens read back from a Parcel by LensParcelCreator.
public final class LensParcel {
    public LensParcel(Parcel parcel) {
    }
}
