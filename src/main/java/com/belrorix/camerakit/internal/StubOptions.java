package com.belrorix.camerakit.internal;

// The options a call to a service can be given.
public final class StubOptions {
    /** The [StubKind] of the stub making the call. */
    public static final StubOptions STUB_KIND = new StubOptions("stubKind");

    public final String name;

    private StubOptions(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
