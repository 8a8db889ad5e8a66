/*
 * Lens command that names a lens to deactivate by its tag; two commands are equal exactly when
 * their tags are equal.
 */
package com.belrorix.camerakit.internal;

public final class DeactivateLens extends LensCommand {
    public final String tag;

    public DeactivateLens(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeactivateLens)) {
            return false;
        }
        DeactivateLens other = (DeactivateLens) obj;
        if (!Checks.areEqual((Object) this.tag, (Object) other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        // Hands a builder holding Deactivate(tag=, together with the tag and a closing
        // parenthesis, to StringBuilders.appendAndFinish.
        return StringBuilders.appendAndFinish(new StringBuilder("Deactivate(tag="), this.tag, ')');
    }
}
