package com.belrorix.camerakit.internal;

// Receives the error that stopped a lens archive from resolving.
public abstract class ArchiveErrorConsumer implements Consumer2 {}
