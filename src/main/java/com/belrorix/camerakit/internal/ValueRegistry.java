/*
 * Holds one concurrent map of entries; like any ConcurrentHashMap, it rejects null keys and
 * values.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueRegistry {
    public final Map entries = new ConcurrentHashMap();
}
