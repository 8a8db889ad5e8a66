/*
 * Holds a list that may be iterated while other threads write to it.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TokenStore {
    public final List tokens = new CopyOnWriteArrayList();
}
