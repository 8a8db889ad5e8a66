package com.belrorix.camerakit.internal;

// Identifies one registration; equal only to itself.
public final class ListenerToken {}
