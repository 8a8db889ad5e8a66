/*
 * A value object over an int code: two filters are equal exactly when their codes match, and the
 * hash is the code itself, so equal filters hash alike.
 */
package com.belrorix.camerakit.internal;

/** A filter known only by a code. */
public final class CodedFilter {
    public final int code;

    public CodedFilter(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CodedFilter && code == ((CodedFilter) other).code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
