package com.belrorix.camerakit.internal;

// The session's lens graph: the client session (under the id sessionIds gives, made once) and the
// reporter its business events (legal prompt answers, lens core metrics) go to under that id, which
// reporters makes from the id, once.
public final class LensesComponentImpl implements ParentComponent {
    public final Provider clientSessionProvider;
    public final Provider metricEventReporterProvider;

    public LensesComponentImpl(Provider sessionIds, Function reporters) {
        this.clientSessionProvider = new CachingProvider(() -> new ClientSession((String) sessionIds.get()));
        this.metricEventReporterProvider = new CachingProvider(() -> reporters.apply(
                ((ClientSession) new ClientSessionProvider(new ComponentWrapper(this)).get()).id));
    }
}
