/*
 * Abstract AbstractMessage subtype that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class TransportBase extends AbstractMessage {}
