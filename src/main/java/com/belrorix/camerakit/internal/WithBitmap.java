/*
 * Immutable image-processing request that carries a caller-supplied Bitmap with its input
 * rotation, mirroring, timestamp, crop rectangle, output rotation and downscaling flag, and
 * reports no processing size. The constructor rejects a null bitmap and an empty crop. The getters
 * expose the stored values through the ImageProcessingRequest contract. equals, hashCode and
 * toString all cover the same seven fields, so two requests for the same bitmap and settings
 * compare equal.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

public final class WithBitmap extends ImageProcessingRequest {

    public final Bitmap bitmap;
    public final int rotationDegrees;
    public final boolean mirror;
    public final long timestampNanos;
    public final CropRect cropRect;
    public final int outputRotationDegrees;
    public final boolean allowDownscaling;

    public WithBitmap(Bitmap bitmap, int rotationDegrees, boolean mirror, long timestampNanos, CropRect cropRect,
                      int outputRotationDegrees, boolean allowDownscaling) {
        // The bitmap is checked before any field is set, but cropRect has no null check here. A
        // null crop therefore fails with a NullPointerException at the width read below, not with
        // the IllegalArgumentException.
        Checks.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
        this.mirror = mirror;
        this.timestampNanos = timestampNanos;
        this.cropRect = cropRect;
        this.outputRotationDegrees = outputRotationDegrees;
        this.allowDownscaling = allowDownscaling;
        // Both sides must be strictly positive: a 0x100 or -1x50 crop throws, while a 1x1 crop
        // passes.
        if (!(cropRect.width > 0 && cropRect.height > 0)) {
            throw new IllegalArgumentException("cropRect should be non-empty.");
        }
    }


    @Override
    public boolean isAllowDownscaling() {
        return allowDownscaling;
    }

    @Override
    public CropRect getCropRect() {
        return cropRect;
    }

    /**
     * This request type always returns null here, which is why toString prints processingSize=null
     * as a literal.
     */
    @Override
    public ProcessingSize getProcessingSize() {
        return null;
    }

    @Override
    public long getTimestampNanos() {
        return timestampNanos;
    }

    @Override
    public int getOutputRotationDegrees() {
        return outputRotationDegrees;
    }

    @Override
    public boolean isMirror() {
        return mirror;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WithBitmap)) {
            return false;
        } else {
            WithBitmap other = (WithBitmap)o;
            // Fields are compared in declaration order and the first difference returns false; the
            // bitmap goes through Checks.areEqual and the crop through its own equals.
            if (!Checks.areEqual(this.bitmap, other.bitmap)) {
                return false;
            } else if (this.rotationDegrees != other.rotationDegrees) {
                return false;
            } else if (this.mirror != other.mirror) {
                return false;
            } else if (this.timestampNanos != other.timestampNanos) {
                return false;
            } else if (!this.cropRect.equals(other.cropRect)) {
                return false;
            } else if (this.outputRotationDegrees != other.outputRotationDegrees) {
                return false;
            } else {
                return this.allowDownscaling == other.allowDownscaling;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, so equal requests get equal hashes; the
        // timestamp mix receives 961 where the other mixes receive 31.
        int result = this.bitmap.hashCode();
        result *= 31;
        result = HashHelper.mix(this.rotationDegrees, result, 31);
        result = HashHelper.mix(this.mirror, result, 31);
        result = HashHelper.mix(this.timestampNanos, result, 961);
        result = (result + this.cropRect.hashCode()) * 31;
        result = HashHelper.mix(this.outputRotationDegrees, result, 31);
        return result + Boolean.hashCode(this.allowDownscaling);
    }

    @Override
    public String toString() {
        return "WithBitmap(bitmap=" + this.bitmap + ", rotationDegrees="
                + this.rotationDegrees + ", mirror=" + this.mirror + ", timestampNanos=" + this.timestampNanos
                + ", processingSize=null, cropRect=" + this.cropRect + ", outputRotationDegrees="
                + this.outputRotationDegrees + ", allowDownscaling=" + this.allowDownscaling + ')';
    }
}
