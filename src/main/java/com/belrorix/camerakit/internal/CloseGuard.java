package com.belrorix.camerakit.internal;

// Notes where a resource was opened, so that one dropped without being closed can be reported.
public final class CloseGuard {
    public final String resourceName;
    public final boolean logUnclosed;
    // Cleared by the resource's close; still set when a resource is collected unclosed.
    public volatile Throwable allocationSite;

    public CloseGuard(String resourceName, String closeMethod, boolean logUnclosed) {
        this.resourceName = resourceName;
        this.logUnclosed = logUnclosed;
        this.allocationSite = new Throwable("Explicit termination method '" + closeMethod + "' not called");
    }

    public void warnIfOpen() {
        Throwable site = this.allocationSite;
        if (site != null && logUnclosed) {
            LogHelper.LOGGER.error("CloseGuard", site, "A " + resourceName + " was acquired but never released.");
        }
    }
}
