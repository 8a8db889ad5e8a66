package com.belrorix.camerakit.internal;

// Notifications queued in order, in linked arrays of four.
public final class NotificationBuffer {
    private static final int CAPACITY = 4;
    public final Object[] head = new Object[CAPACITY + 1];
    private Object[] tail = this.head;
    private int offset;

    public void add(Object notification) {
        if (this.offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            this.tail[CAPACITY] = next;
            this.tail = next;
            this.offset = 0;
        }
        this.tail[this.offset++] = notification;
    }

    // Delivers the queued notifications in order; true when one of them ended the stream.
    public boolean accept(Subscriber subscriber) {
        for (Object[] array = this.head; array != null; array = (Object[]) array[CAPACITY]) {
            for (int i = 0; i < CAPACITY; i++) {
                Object notification = array[i];
                if (notification == null) {
                    break;
                }
                if (NotificationLite.acceptFull(notification, subscriber)) {
                    return true;
                }
            }
        }
        return false;
    }
}
