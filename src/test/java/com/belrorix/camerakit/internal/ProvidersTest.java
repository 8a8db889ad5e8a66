package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.v3.LensesService;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CoreConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the session's providers keep: attaching, lazy creation, scoping. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /** Counts its attachments and the ones still attached. */
    private static final class CountingComponent implements LifecycleComponent {
        final AtomicInteger attached = new AtomicInteger();
        final AtomicInteger attaches = new AtomicInteger();

        @Override
        public Disposable attach() {
            attaches.incrementAndGet();
            attached.incrementAndGet();
            return new ActionDisposable(() -> attached.decrementAndGet());
        }

        @Override
        public Observable2 asObservable() {
            return ComponentObservables.observe(this);
        }
    }

    @Test
    public void combinedComponentsStayAttachedWhileSubscribedAndABuildErrorReachesTheSubscriber() {
        CountingComponent first = new CountingComponent();
        CountingComponent second = new CountingComponent();
        Set<ComponentBuilder> builders = new LinkedHashSet<>();
        builders.add(new ProviderResult(first));
        builders.add(new ProviderResult(second));
        RecordingObserver observer = new RecordingObserver();
        ObservableUtilsKt.combineComponents(builders).subscribe(observer);
        assertEquals(1, first.attached.get());
        assertEquals(1, second.attached.get());
        observer.upstream.dispose();
        assertEquals(0, first.attached.get());
        assertEquals(0, second.attached.get());

        IllegalStateException failure = new IllegalStateException("no component");
        builders.add(() -> {
            throw failure;
        });
        RecordingObserver failed = new RecordingObserver();
        ObservableUtilsKt.combineComponents(builders).subscribe(failed);
        assertEquals(Collections.singletonList(failure), failed.errors);
        // The error detaches what was attached before it.
        assertEquals(0, first.attached.get());
    }

    @Test
    public void anInitializerBuildsItsComponentOnFirstAttachOnceAndADisabledSeedNever() {
        CountingComponent component = new CountingComponent();
        AtomicInteger builds = new AtomicInteger();
        LazyWrapper lazy = LazyFactories.createInitializer(() -> {
            builds.incrementAndGet();
            return component;
        });
        assertEquals(0, builds.get());
        Disposable attachment = lazy.attach();
        lazy.attach().dispose();
        assertEquals(1, builds.get());
        assertEquals(2, component.attaches.get());
        assertEquals(1, component.attached.get());
        attachment.dispose();
        assertEquals(0, component.attached.get());

        List<Boolean> asked = new ArrayList<>();
        Action supplier = () -> {
            asked.add(true);
            return new ProviderResult(component);
        };
        assertSame(LazyFactories.FALLBACK, LazyFactories.createSeeded(() -> false, supplier).build());
        assertTrue(asked.isEmpty());
        assertSame(component, LazyFactories.createSeeded(() -> true, supplier).build());
    }

    @Test
    public void aLensGroupComponentAndItsRepositoryAreMadeOncePerComponent() {
        ModuleConfig config = new ModuleConfig(new DefaultQualifiedSchedulers(
                new SerialScheduler(Executors.newSingleThreadScheduledExecutor())));
        EventsComponent group = new EventsComponent("seasonal", new LensesService(null, null));
        ComponentImpl component = new ComponentImpl(group, config);
        LensGroupComponent lenses = (LensGroupComponent) component.componentProvider.get();
        assertSame(lenses, component.componentProvider.get());
        assertNotSame(lenses.repository,
                ((LensGroupComponent) new ComponentImpl(group, config).componentProvider.get()).repository);
        assertEquals("seasonal", lenses.repository.getGroupId());
    }

    @Test
    public void theLensCoreMetricsAreReportedWhileAttached() {
        LSCoreManagerWrapper core = new LSCoreManagerWrapper(RuntimeEnvironment.getApplication(),
                new CoreConfiguration.CoreConfigurationBuilder(RuntimeEnvironment.getApplication())
                        .setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build());
        ComponentHost host = new ComponentHost(core, Runnable::run);
        core.start();
        core.applyLens("lens-snowfall");
        List<Object> reported = new ArrayList<>();
        Disposable attachment = new ReporterWrapper(Single.just(host), reported::add).attach();
        core.getMetricsListener().onMetrics(Collections.singletonMap("averageFps", 24.5));
        LegacyOneKeyMetricsReport report = (LegacyOneKeyMetricsReport) reported.get(0);
        assertEquals("lens-snowfall", report.lensId);
        assertEquals(24.5, report.averageFps, 0.0);
        assertEquals(0.0, report.maxFps, 0.0);
        attachment.dispose();
        core.getMetricsListener().onMetrics(Collections.singletonMap("averageFps", 30));
        assertEquals(1, reported.size());
    }
}
