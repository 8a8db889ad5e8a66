/*
 * Value class whose equals compares lensId, reapply and tag, with hashCode folding the same three
 * in. The constructor rejects a null lensId. toString prints fixed x=0 and y=0 entries that no
 * field backs.
 */
package com.belrorix.camerakit.internal;

/**
 * Lens state holding the lens id, whether the lens is reapplied and a tag.
 */
public final class LensWithOptions extends LensState {

    public final MessageResource lensId;

    public final boolean reapply;

    public final String tag;

    public LensWithOptions(MessageResource lensId, boolean reapply, String tag, int defaultsMask) {
        super();
        Checks.checkNotNullParameter(lensId, "lensId");
        // bit 2 of the mask selects the default value of reapply
        if ((defaultsMask & 2) != 0) {
            // Example: a mask of 2 or 3 yields reapply false; a mask of 0 or 1 keeps the caller's
            // value.
            reapply = false;
        }
        this.lensId = lensId;
        this.reapply = reapply;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensWithOptions)) {
            return false;
        }
        LensWithOptions lensWithOptions = (LensWithOptions) obj;
        if (!Checks.areEqual(this.lensId, lensWithOptions.lensId)) {
            return false;
        }
        if (this.reapply != lensWithOptions.reapply) {
            return false;
        }
        if (!this.tag.equals(lensWithOptions.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects must hash alike, so any field added to equals must also be folded in here.
        int reapplyHash = HashCodes.combine(this.lensId.value.hashCode() * 31, 31, this.reapply);
        // x and y are always zero
        int partial = HashCodes.combine(0, HashCodes.combine(0, reapplyHash, 31), 31);
        return this.tag.hashCode() + partial;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WithLens(lensId=");
        sb.append(this.lensId);
        sb.append(", reapply=");
        sb.append(this.reapply);
        sb.append(", x=0, y=0, tag=");
        return StringBuilders.appendAndFinish(sb, this.tag, ')');
    }
}
