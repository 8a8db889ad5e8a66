package com.belrorix.camerakit.internal;

// Values, errors and completion queued as plain objects.
public final class NotificationLite {
    public static final Object COMPLETE = new Object();

    private NotificationLite() {}

    // Delivers one queued notification; true when it ended the stream.
    public static boolean acceptFull(Object notification, Subscriber subscriber) {
        if (notification == COMPLETE) {
            subscriber.onComplete();
            return true;
        }
        if (notification instanceof NotificationError) {
            subscriber.onError(((NotificationError) notification).error);
            return true;
        }
        subscriber.onNext(notification);
        return false;
    }
}
