/*
 * Immutable hint state holding a message resource, its translated text and an auto-hide flag, with
 * equality, hashing and printing over all three fields.
 */
package com.belrorix.camerakit.internal;

public final class DisplayedHint extends HintState {
    public final MessageResource hintId;
    public final String hintTranslation;
    public final boolean autoHide;

    public DisplayedHint(MessageResource hintId, String str, boolean autoHide) {
        this.hintId = hintId;
        this.hintTranslation = str;
        this.autoHide = autoHide;
    }

    /**
     * Default-style constructor: the translation is always empty, and when mask has the 4 bit set
     * autoHide is forced to false, so mask 4 with autoHide true stores false, while mask 0 keeps
     * the passed value.
     */
    public DisplayedHint(MessageResource hintId, boolean autoHide, int mask) {
        boolean autoHideFlag = (mask & 4) != 0 ? false : autoHide;

        this.hintId = hintId;
        this.hintTranslation = "";
        this.autoHide = autoHideFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayedHint)) {
            return false;
        }

        DisplayedHint other = (DisplayedHint) obj;
        if (!Checks.areEqual(this.hintId, other.hintId)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.hintTranslation, (Object) other.hintTranslation)) {
            return false;
        }
        return this.autoHide == other.autoHide;
    }

    @Override
    public final int hashCode() {
        // Starts from the hint id's key hash times 31, mixes in the translation through
        // HashCodes.combine, then adds the flag's hash.
        int result = this.hintId.value.hashCode() * 31;
        int hashed = HashCodes.combine(this.hintTranslation, result, 31);

        return Boolean.hashCode(this.autoHide) + hashed;
    }

    @Override
    public final String toString() {
        // Prints under the name "Displayed" and closes with ')'.
        return StringBuilders.appendAndFinish(new StringBuilder("Displayed(hintId=").append(this.hintId).append(", hintTranslation=").append(this.hintTranslation).append(", autoHide="), this.autoHide, ')');
    }
}
