/*
 * Provides the events component's group id, read from its field again on each get call.
 */
package com.belrorix.camerakit.internal;

public final class GroupIdProvider implements Provider {
    public final EventsComponent component;

    public GroupIdProvider(EventsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.groupId;
    }
}
