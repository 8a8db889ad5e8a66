/*
 * Empty abstract base over AbstractMessage; it declares no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensCoreMessage extends AbstractMessage {}
