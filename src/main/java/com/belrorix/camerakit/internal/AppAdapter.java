package com.belrorix.camerakit.internal;

// Decides how much media a player loads ahead.
public final class AppAdapter {
}
