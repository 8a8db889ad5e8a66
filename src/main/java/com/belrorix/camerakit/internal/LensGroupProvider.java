package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

// Gives the lens repository of a group, made by the factory the first time the group is asked for.
public final class LensGroupProvider implements Consumer3 {
    public final GroupSource groupSource;
    public final Consumer3 factory;
    private final ConcurrentHashMap<Object, Object> repositories = new ConcurrentHashMap<>();

    public LensGroupProvider(GroupSource groupSource, Consumer3 factory) {
        this.groupSource = groupSource;
        this.factory = factory;
    }

    @Override
    public Object invoke(Object groupId) {
        return repositories.computeIfAbsent(groupId, factory::invoke);
    }
}
