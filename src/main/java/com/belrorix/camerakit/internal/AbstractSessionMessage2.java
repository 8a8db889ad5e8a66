/*
 * Abstract subclass of AbstractMessage with an empty body and no overrides.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionMessage2 extends AbstractMessage {}
