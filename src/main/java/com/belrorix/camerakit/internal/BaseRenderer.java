package com.belrorix.camerakit.internal;

/**
 * Abstract AbstractMessage subtype that adds no members of its own.
 */
public abstract class BaseRenderer extends AbstractMessage {}
