/*
 * An Iterable that must also be closed once iteration is done.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.Iterator;

public interface ObjectQueue extends Iterable, Closeable {
    @Override
    Iterator iterator();
}
