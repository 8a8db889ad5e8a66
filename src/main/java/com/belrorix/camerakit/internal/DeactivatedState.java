/*
 * Deactivated activation state carrying a tag; two instances are equal when their tags are equal,
 * and toString prints Deactivated(tag=...).
 */
package com.belrorix.camerakit.internal;

public final class DeactivatedState extends ActivationState {
    public final String tag;

    public DeactivatedState(String str) {
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeactivatedState)) {
            return false;
        }
        DeactivatedState other = (DeactivatedState) obj;
        if (!Checks.areEqual((Object) this.tag, (Object) other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null tag: a null tag throws NullPointerException here, while equals still
        // compares it.
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("Deactivated(tag="), this.tag, ')');
    }
}
