package com.belrorix.camerakit.internal;

// Where a task reads the updates it hands on.
public final class UpdatesRepository {
    public final Single updates;

    public UpdatesRepository(Single updates) {
        this.updates = updates;
    }
}
