package com.belrorix.camerakit.internal;

public interface ClosableLensRepository {

  Completable release();
}
