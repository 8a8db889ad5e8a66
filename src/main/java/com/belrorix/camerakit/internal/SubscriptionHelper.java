package com.belrorix.camerakit.internal;

public final class SubscriptionHelper {
    private SubscriptionHelper() {}

    // True when next may become the upstream: current must still be empty.
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            RxJavaPlugins.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }
}
