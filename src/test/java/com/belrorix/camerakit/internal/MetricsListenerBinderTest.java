/*
 * Checks that a metrics observable registers one shared metrics listener on the core when it is
 * first subscribed. That listener forwards each reported map to every current subscriber. The
 * second test checks that disposing a bound emitter removes the listener from the core.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CoreConfiguration;
import com.dalmenix.sdk.MetricsListener;
import com.dalmenix.sdk.domain.CoreConfiguration;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricsListenerBinderTest {
    private final LSCoreManagerWrapper core = new LSCoreManagerWrapper(RuntimeEnvironment.getApplication(),
            new CoreConfiguration.CoreConfigurationBuilder(RuntimeEnvironment.getApplication())
                    .setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build());
    /**
     * Runnable::run makes the host run its tasks on the calling thread, so each binding is
     * finished before the next line runs.
     */
    private final ComponentHost host = new ComponentHost(core, Runnable::run);

    @Test
    public void subscribersShareOneListenerThatFeedsThemTheCoreMetrics() {
        Observable2 metrics = new MetricsListenerBinder(host).getMetricsObservable();
        RecordingObserver first = new RecordingObserver();
        RecordingObserver second = new RecordingObserver();
        metrics.subscribe(first);
        MetricsListener listener = core.getMetricsListener();
        metrics.subscribe(second);
        // The second subscriber reuses the listener set up for the first instead of installing
        // another.
        assertSame(listener, core.getMetricsListener());

        Map<String, Number> reported = Collections.singletonMap("lens.frames", 3);
        listener.onMetrics(reported);
        second.upstream.dispose();
        // After the second subscriber disposes, only the first receives the repeated report. The
        // first ends with two values and the second with one.
        listener.onMetrics(reported);
        assertEquals(2, first.values.size());
        assertEquals(Collections.singletonList(reported), second.values);
    }

    @Test
    public void disposingTheEmitterClearsTheListenerAndADisposedOneBindsNone() {
        CreateEmitter emitter = new CreateEmitter(new RecordingObserver());
        MetricsListenerBinder.bindMetricsListener(host, emitter);
        assertNotNull(core.getMetricsListener());
        emitter.dispose();
        assertNull(core.getMetricsListener());

        // Binding an already disposed emitter leaves the core without a listener.
        MetricsListenerBinder.bindMetricsListener(host, emitter);
        assertNull(core.getMetricsListener());
    }
}
