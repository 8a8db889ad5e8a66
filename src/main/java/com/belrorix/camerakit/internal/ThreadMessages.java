package com.belrorix.camerakit.internal;

public final class ThreadMessages {
    private ThreadMessages() {
    }

    // Appends the calling thread's id, then text.
    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(Thread.currentThread().getId()).append(text);
    }
}
