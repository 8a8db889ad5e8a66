package com.belrorix.camerakit.internal;

// Each get asks the group's service for the group's lens envelope.
public final class EventsSourceProvider implements Provider {
    public final EventsComponent component;

    public EventsSourceProvider(EventsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.service.lensEnvelope(this.component.groupId);
    }
}
