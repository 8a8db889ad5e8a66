/*
 * Recreates LensParcel objects from an Android Parcel and allocates LensParcel arrays, as
 * Parcelable.Creator requires for unmarshalling.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class LensParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LensParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LensParcel[size];
    }
}
