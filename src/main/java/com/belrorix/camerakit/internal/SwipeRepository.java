package com.belrorix.camerakit.internal;

// Keeps how long after a swipe began each lens was reached.
public interface SwipeRepository {
    void record(String lensId, long elapsedMillis);
}
