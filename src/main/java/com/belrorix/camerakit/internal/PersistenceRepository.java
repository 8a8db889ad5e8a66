package com.belrorix.camerakit.internal;

// Where the lenses' persisted data is kept.
public interface PersistenceRepository {
}
