/*
 * Abstract subclass of AbstractMessage that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestBase2 extends AbstractMessage {}
