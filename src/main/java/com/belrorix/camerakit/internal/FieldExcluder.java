package com.belrorix.camerakit.internal;

// Which fields serialization leaves out; DEFAULT leaves out none beyond what the language excludes.
public final class FieldExcluder {
    public static final FieldExcluder DEFAULT = new FieldExcluder();

    private FieldExcluder() {}
}
