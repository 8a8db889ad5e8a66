package com.belrorix.camerakit.internal;

public final class RoundButtonModel extends ButtonModel {
    public final CropRect boundaries;

    public RoundButtonModel(CropRect boundaries) {
        this.boundaries = boundaries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundButtonModel)) {
            return false;
        }
        if (!Checks.areEqual(this.boundaries, ((RoundButtonModel) obj).boundaries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.boundaries.hashCode();
    }

    @Override
    public final String toString() {
        return "RoundButton(boundaries=" + this.boundaries + ')';
    }
}
