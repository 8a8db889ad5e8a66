/*
 * A lens request that names a lens by its MessageResource id plus a tag string, with value
 * equality over both fields.
 */
package com.belrorix.camerakit.internal;

public final class LensById extends LensRequest {

    public final MessageResource lensId;
    public final String tag;

    /**
     * Only lensId is null-checked. The tag is stored as given.
     */
    public LensById(MessageResource lensId, String str) {
        super();
        Checks.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.tag = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensById)) {
            return false;
        }
        LensById lensByIdRequest = (LensById) obj;
        // Two requests are equal only when both the lens ids and the tags compare equal through
        // Checks.areEqual.
        if (!Checks.areEqual(this.lensId, lensByIdRequest.lensId)) {
            return false;
        }
        return Checks.areEqual(this.tag, lensByIdRequest.tag);
    }

    public final int hashCode() {
        // Combines the hash of the lens id's value with the tag's hash using the usual 31
        // multiplier.
        return (this.lensId.value.hashCode() * 31) + (this.tag == null ? 0 : this.tag.hashCode());
    }

    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("LensById(lensId=").append(this.lensId).append(", tag="), this.tag, ')');
    }
}
