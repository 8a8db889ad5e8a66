/*
 * Builds SingleTask instances, rejecting a null action or value before the task is made.
 */
package com.belrorix.camerakit.internal;

public final class SingleTasks {
    private SingleTasks() {
    }

    public static SingleTask create(SingleSubscribeAction action) {
        Checks.checkNotNullParameter(action, "action");
        return new SingleTask(action);
    }

    // A task that gives value to each subscriber.
    public static SingleTask just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        // The cast holds because SingleTask always hands its action a SingleCreateEmitter; each
        // subscriber gets the same value.
        return new SingleTask(emitter -> ((SingleCreateEmitter) emitter).onSuccess(value));
    }
}
