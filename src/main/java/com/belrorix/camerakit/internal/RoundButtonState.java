/*
 * Immutable value holding a round button's enabled flag and the rectangle given by its bottom-left
 * and top-right corners, with value equality over all five fields.
 */
package com.belrorix.camerakit.internal;

public final class RoundButtonState extends AbstractLensOptions {
    public final boolean enabled;
    public final float bottomLeftX;
    public final float bottomLeftY;
    public final float topRightX;
    public final float topRightY;

    public RoundButtonState(boolean enabled, float bottomLeftX, float bottomLeftY, float topRightX, float topRightY) {
        this.enabled = enabled;
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundButtonState)) return false;

        RoundButtonState that = (RoundButtonState) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return enabled == that.enabled &&
                Float.compare(bottomLeftX, that.bottomLeftX) == 0 &&
                Float.compare(bottomLeftY, that.bottomLeftY) == 0 &&
                Float.compare(topRightX, that.topRightX) == 0 &&
                Float.compare(topRightY, that.topRightY) == 0;
    }

    @Override
    public int hashCode() {
        // Folds enabled and the first three coordinates through HashCodes.mix with multiplier 31,
        // then adds Float.hashCode(topRightY) without a further multiply.
        int result = HashCodes.mix(HashCodes.mix(HashCodes.mix(Boolean.hashCode(enabled) * 31, bottomLeftX, 31),
                bottomLeftY, 31), topRightX, 31);
        return Float.hashCode(topRightY) + result;
    }

    @Override
    public String toString() {
        // The enabled flag appears in the output under the label isEnabled.
        return "RoundButton(" +
                "isEnabled=" + enabled +
                ", bottomLeftX=" + bottomLeftX +
                ", bottomLeftY=" + bottomLeftY +
                ", topRightX=" + topRightX +
                ", topRightY=" + topRightY +
                ')';
    }
}
