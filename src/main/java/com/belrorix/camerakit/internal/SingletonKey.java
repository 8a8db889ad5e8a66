/*
 * TypedKey in which every SingletonKey equals every other and all share one hash code, so INSTANCE
 * acts as one key.
 */
package com.belrorix.camerakit.internal;

public final class SingletonKey extends TypedKey {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SingletonKey);
    }

    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
