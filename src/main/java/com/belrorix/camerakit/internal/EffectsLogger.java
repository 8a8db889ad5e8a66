package com.belrorix.camerakit.internal;

// Estimates the bandwidth a player's media arrives at.
public interface EffectsLogger {
}
