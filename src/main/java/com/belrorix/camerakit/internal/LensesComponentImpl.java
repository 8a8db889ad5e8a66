package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

// The session's lens graph: the client session (a random id, made once) and the reporter its
// business events (legal prompt answers) go to under that id, made once. Batches have no sink yet,
// the user and ranking ids are unknown and the transport unrecognised.
public final class LensesComponentImpl implements ParentComponent {
    public final Provider clientSessionProvider = new CachingProvider(() -> new ClientSession(UUID.randomUUID().toString()));
    public final Provider metricEventReporterProvider;

    public LensesComponentImpl(Context context, String applicationId) {
        UserAgentInfo userAgent = new UserAgentInfo(applicationId == null ? "" : applicationId,
                context.getApplicationInfo(), UUID.randomUUID().toString());
        AtomicLong sequence = new AtomicLong(1L);
        this.metricEventReporterProvider = new CachingProvider(() -> new ProtoMetricEventReporter(
                ((ClientSession) new ClientSessionProvider(new ComponentWrapper(this)).get()).id, userAgent, () -> null, event -> { }, () -> 0,
                sequence::getAndIncrement, () -> NetworkTransport.UNRECOGNIZED, () -> null));
    }
}
