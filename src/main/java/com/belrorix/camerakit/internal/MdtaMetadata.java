/*
 * Metadata entry of the mdta kind holding a string key, a raw byte value and two integer
 * indicators, with content-based equality and parcel output.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class MdtaMetadata implements MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int typeIndicator;
    public final int localeIndicator;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MdtaMetadata.class != obj.getClass()) {
            return false;
        }
        MdtaMetadata mdtaMetadata = (MdtaMetadata) obj;
        // The byte value is compared by content with Arrays.equals, so two entries whose separate
        // arrays hold the same bytes are equal.
        return this.key.equals(mdtaMetadata.key) && Arrays.equals(this.value, mdtaMetadata.value) && this.typeIndicator == mdtaMetadata.typeIndicator && this.localeIndicator == mdtaMetadata.localeIndicator;
    }

    @Override
    public final int hashCode() {
        // HashHelper.mix seeds the hash from the key with 527 and 31, then the byte contents and
        // both indicators are folded in with factor 31, covering the same fields that equals
        // compares.
        int keyHash = HashHelper.mix(this.key, 527, 31);
        return ((Arrays.hashCode(this.value) + keyHash) * 31 + this.typeIndicator) * 31 + this.localeIndicator;
    }

    @Override
    public final String toString() {
        return "mdta: key=" + this.key;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the order key, value, type, locale, and any reader must read them
        // back in that same order.
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.typeIndicator);
        parcel.writeInt(this.localeIndicator);
    }

    /**
     * The parameter order (type indicator, locale indicator, key, value) differs from the parcel
     * order; the array reference is stored as given, without a copy.
     */
    public MdtaMetadata(int i, int i2, String str, byte[] bArr) {
        this.key = str;
        this.value = bArr;
        this.typeIndicator = i;
        this.localeIndicator = i2;
    }
}
