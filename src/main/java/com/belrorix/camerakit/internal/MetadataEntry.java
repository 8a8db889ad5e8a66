/*
 * One entry of a media file's metadata, written to a Parcel.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
