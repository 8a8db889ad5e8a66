/*
 * Abstract subclass of AbstractMessage that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseAdapter extends AbstractMessage {}
