package com.belrorix.camerakit.internal;

public final class SingleTasks {
    private SingleTasks() {
    }

    public static SingleTask create(SingleSubscribeAction action) {
        Checks.checkNotNullParameter(action, "action");
        return new SingleTask(action);
    }
}
