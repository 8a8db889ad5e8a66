package com.belrorix.camerakit.internal;

// The context calls on this thread run in; ROOT unless one is set.
public final class CallContexts {
    public static final CallKey ROOT = new CallKey("root");
    public static final ThreadLocal<CallKey> CURRENT = new ThreadLocal<>();

    private CallContexts() {}

    public static CallKey current() {
        CallKey key = CURRENT.get();
        return key != null ? key : ROOT;
    }
}
