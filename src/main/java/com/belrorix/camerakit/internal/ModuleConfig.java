package com.belrorix.camerakit.internal;

// What the session's lens repositories are made with: the schedulers they publish on.
public final class ModuleConfig {
    public final QualifiedSchedulers schedulers;

    public ModuleConfig(QualifiedSchedulers schedulers) {
        this.schedulers = schedulers;
    }
}
