/*
 * Gives the work that writes the session details, to run asynchronously.
 */
package com.belrorix.camerakit.internal;

public interface SessionDetailsTracker {
    ObservableFactory writeSessionDetailsAsync();
}
