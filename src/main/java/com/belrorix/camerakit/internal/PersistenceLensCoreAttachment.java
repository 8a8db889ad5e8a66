package com.belrorix.camerakit.internal;

// Binds the persistence repository to the lens core stream, on the scheduler labelled for it.
public final class PersistenceLensCoreAttachment implements AttachedRepository {
    public final PersistenceRepository persistenceRepository;
    public final Observable2 lensCore;
    public final Scheduler scheduler;

    public PersistenceLensCoreAttachment(PersistenceRepository persistenceRepository, Observable2 lensCore,
            Scheduler scheduler) {
        this.persistenceRepository = persistenceRepository;
        this.lensCore = lensCore;
        this.scheduler = scheduler;
    }
}
