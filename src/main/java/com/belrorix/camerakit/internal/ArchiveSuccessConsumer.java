package com.belrorix.camerakit.internal;

// Receives the archive a lens resolved to.
public abstract class ArchiveSuccessConsumer implements Consumer2 {}
