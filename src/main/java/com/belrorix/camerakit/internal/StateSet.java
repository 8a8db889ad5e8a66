package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

// The objects that keep the channel out of idle mode while they are in use.
public final class StateSet {
    public final Set inUseObjects = Collections.newSetFromMap(new IdentityHashMap());
}
