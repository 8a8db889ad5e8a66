/*
 * Default configuration for the JSON serialization layer: exclusion, naming, long and number
 * policies, and empty registries for instance creators and adapter factories.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.HashMap;

public final class SerializerSettings {
    public final FieldExcluder excluder;
    public final LongPolicy longSerializationPolicy;
    public final NamingStrategy namingStrategy;
    public final HashMap instanceCreators;
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public final int dateStyle;
    public final int timeStyle;
    /**
     * These two flags are the only non-final fields, so they can be changed after construction;
     * both start false.
     */
    public boolean complexMapKeySerialization;
    public boolean serializeNulls;
    public final boolean enabled;
    public final NumberPolicy objectNumberPolicy;
    public final NumberPolicy numberPolicy;

    public SerializerSettings() {
        this.excluder = FieldExcluder.DEFAULT;
        this.longSerializationPolicy = LongPolicy.DEFAULT;
        this.namingStrategy = NamingStrategy.IDENTITY;
        // The creator map and both factory lists start empty, and each settings object gets its
        // own, so additions do not leak between instances.
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = false;
        this.serializeNulls = false;
        this.enabled = true;
        this.objectNumberPolicy = NumberPolicy.DOUBLE;
        this.numberPolicy = NumberPolicy.LAZILY_PARSED_NUMBER;
    }
}
