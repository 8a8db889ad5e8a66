/*
 * Checks that an mdta metadata entry compares and hashes by its two integers, its key and its
 * value bytes. It also checks that toString prints only the key, and that the entry writes key,
 * value and then both integers to a Parcel.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MdtaMetadataTest {

    @Test
    public void entriesEqualByContentAndHash() {
        MdtaMetadata entry = new MdtaMetadata(23, 0, "com.android.capture.fps", new byte[] {66, 112, 0, 0});
        MdtaMetadata same = new MdtaMetadata(23, 0, "com.android.capture.fps", new byte[] {66, 112, 0, 0});
        assertEquals(entry, same);
        assertEquals(entry.hashCode(), same.hashCode());
        // The hash folds in key, value, first integer and second integer with multiplier 31 from a
        // seed of 527 = 17 × 31. The factor 961 is two steps of × 31, so 23 enters as 23 × 31 and
        // the trailing 0 adds nothing.
        assertEquals(((527 + entry.key.hashCode()) * 31 + java.util.Arrays.hashCode(entry.value)) * 961 + 23 * 31,
                entry.hashCode());
        assertNotEquals(entry, new MdtaMetadata(23, 1, "com.android.capture.fps", new byte[] {66, 112, 0, 0}));
        assertNotEquals(entry, new MdtaMetadata(23, 0, "com.android.capture.fps", new byte[] {66, 113, 0, 0}));
        assertNotEquals(entry, new MdtaMetadata(1, 0, "com.android.capture.fps", new byte[] {66, 112, 0, 0}));
        assertEquals("mdta: key=com.android.capture.fps", entry.toString());
    }

    @Test
    public void parcelHoldsKeyValueTypeLocale() {
        Parcel parcel = Parcel.obtain();
        new MdtaMetadata(1, 7, "title", new byte[] {'h', 'i'}).writeToParcel(parcel, 0);
        // Rewinds the parcel so the reads start at the first written field. The reads must follow
        // the order in which the fields were written.
        parcel.setDataPosition(0);
        assertEquals("title", parcel.readString());
        assertArrayEquals(new byte[] {'h', 'i'}, parcel.createByteArray());
        assertEquals(1, parcel.readInt());
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
