package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.v3.LensesService;

// A lens group of the session: its id and the service its lenses come from.
public final class EventsComponent {
    public final String groupId;
    public final LensesService service;

    public EventsComponent(String groupId, LensesService service) {
        this.groupId = groupId;
        this.service = service;
    }
}
