package com.belrorix.camerakit.internal;

// Each get asks the lenses service's stub, over a channel to the group's service, for the group's lens envelope.
public final class EventsSourceProvider implements Provider {
    public final EventsComponent component;

    public EventsSourceProvider(EventsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new LensesServiceStub(new RpcChannel(this.component.service), CallSettings.DEFAULT, 0)
                .lensEnvelope(this.component.groupId);
    }
}
