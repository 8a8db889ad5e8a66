/*
 * Exercises component and provider plumbing with counters and small lambdas instead of real lens
 * work, so every assertion reads how many builds, attaches or calls happened and whether an
 * identity changed. CountingComponent reports attaches, RecordingObserver captures stream signals,
 * and schedulers() gives tests an executors holder built on default thread factories. The test
 * methods share no state; only Robolectric-backed tests touch the Android application. Covered
 * cases include combined components detaching on dispose or build error, at-most-once
 * initializers, cached and timed values, per-component scoping, and builder and resolver guards.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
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
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the session's providers keep: attaching, lazy creation, scoping. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /** Counts its attachments and the ones still attached. */
    private static final class CountingComponent implements LifecycleComponent {
        /**
         * Live attachment count: raised on each attach and lowered when the returned disposable is
         * disposed, so it reads 0 once every attachment is released.
         */
        final AtomicInteger attached = new AtomicInteger();
        /**
         * Total of all attaches; nothing lowers it, so it can show two attaches even when only one
         * is still live.
         */
        final AtomicInteger attaches = new AtomicInteger();

        @Override
        public Disposable attach() {
            attaches.incrementAndGet();
            attached.incrementAndGet();
            // Disposing the handle undoes only the live count, never the total in attaches.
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
        // Insertion order is kept, so the throwing builder added below sits after first and
        // second, which the detach check after the error relies on.
        Set<ComponentBuilder> builders = new LinkedHashSet<>();
        builders.add(new ProviderResult(first));
        builders.add(new ProviderResult(second));
        RecordingObserver observer = new RecordingObserver();
        // Subscribing attaches both built components; the observer keeps the upstream disposable
        // for the dispose below.
        ObservableUtilsKt.combineComponents(builders).subscribe(observer);
        assertEquals(1, first.attached.get());
        assertEquals(1, second.attached.get());
        // Disposing the subscription must release both attachments, taking each live count from 1
        // to 0.
        observer.upstream.dispose();
        assertEquals(0, first.attached.get());
        assertEquals(0, second.attached.get());

        IllegalStateException failure = new IllegalStateException("no component");
        // Same two builders plus one that throws: its exception has to reach the subscriber
        // through onError instead of escaping subscribe.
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
        // The supplier counts builds, so the asserts can tell lazy creation from eager creation.
        LazyWrapper lazy = LazyFactories.createInitializer(() -> {
            builds.incrementAndGet();
            return component;
        });
        assertEquals(0, builds.get());
        // The first attachment is kept and the second disposed at once: the component is built
        // once (builds 1) but attached twice (attaches 2), leaving one live attachment.
        Disposable attachment = lazy.attach();
        lazy.attach().dispose();
        assertEquals(1, builds.get());
        assertEquals(2, component.attaches.get());
        assertEquals(1, component.attached.get());
        attachment.dispose();
        assertEquals(0, component.attached.get());

        List<Boolean> asked = new ArrayList<>();
        // The supplier records each call, so an empty list proves a disabled seed never asked for
        // it.
        Action supplier = () -> {
            asked.add(true);
            return new ProviderResult(component);
        };
        // With the seed condition false, build returns the shared FALLBACK object without calling
        // the supplier.
        assertSame(LazyFactories.FALLBACK, LazyFactories.createSeeded(() -> false, supplier).build());
        assertTrue(asked.isEmpty());
        // With it true, build yields the component wrapped in the ProviderResult, not the wrapper
        // itself.
        assertSame(component, LazyFactories.createSeeded(() -> true, supplier).build());
    }

    @Test
    public void aLensGroupComponentAndItsRepositoryAreMadeOncePerComponent() {
        ModuleConfig config = new ModuleConfig(new DefaultQualifiedSchedulers(
                new SerialScheduler(Executors.newSingleThreadScheduledExecutor())));
        // The group id seasonal has to reach the repository; the service is given null arguments
        // and the test never calls it.
        EventsComponent group = new EventsComponent("seasonal", new LensesService(null, null));
        ComponentImpl component = new ComponentImpl(group, config);
        LensGroupComponent lenses = (LensGroupComponent) component.componentProvider.get();
        // Two gets on one ComponentImpl return the same LensGroupComponent, while a second
        // ComponentImpl over the same group and config gets its own repository, so the scope is
        // the component, not the group.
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
        // Runnable::run runs each task at once on the calling thread, which lets the reported list
        // be checked straight after onMetrics with no wait.
        ComponentHost host = new ComponentHost(core, Runnable::run);
        core.start();
        // A started core with an applied lens id, so a metrics callback has a lens to name in its
        // report.
        core.applyLens("lens-snowfall");
        List<Object> reported = new ArrayList<>();
        Disposable attachment = new ReporterWrapper(Single.just(host), reported::add).attach();
        core.getMetricsListener().onMetrics(Collections.singletonMap("averageFps", 24.5));
        // The map holds only averageFps: the report carries 24.5 and the applied lens id, and
        // maxFps, missing from the map, comes out as 0.0.
        LegacyOneKeyMetricsReport report = (LegacyOneKeyMetricsReport) reported.get(0);
        assertEquals("lens-snowfall", report.lensId);
        assertEquals(24.5, report.averageFps, 0.0);
        assertEquals(0.0, report.maxFps, 0.0);
        // Once disposed, the later callback with 30 must add nothing, leaving one report.
        attachment.dispose();
        core.getMetricsListener().onMetrics(Collections.singletonMap("averageFps", 30));
        assertEquals(1, reported.size());
    }

    private static SchedulersHolder schedulers() {
        // The logger lambda ignores its tag and message and returns Unit2.INSTANCE, and the thread
        // factory ignores name and priority, returning Executors.defaultThreadFactory() each time.
        return new SchedulersHolder(new ExecutorsHolder((tag, message) -> Unit2.INSTANCE,
                (name, priority) -> Executors.defaultThreadFactory()));
    }

    @Test
    public void aCachedValueIsMadeOnceUntilItsTimeoutAndThenMadeAnew() throws InterruptedException {
        AtomicInteger made = new AtomicInteger();
        Map<Object, Provider> providers = new HashMap<>();
        // Each call yields a fresh one-element array holding the new count, so identity tells a
        // cached value from a remade one.
        providers.put("reporter", () -> new Object[] {made.incrementAndGet()});
        ValueHolder timeout = new ValueHolder();
        timeout.value = 200L;
        SchedulersHolder schedulers = schedulers();
        // get() on the supplier returns a Function from key to value, fed by the providers map and
        // running on the shared holder's executors.
        Function values = (Function) new CachedValueSupplier(new SchedulersHolderProvider(() -> schedulers.executors),
                timeout, () -> providers).get();
        Object first = values.apply("reporter");
        // A second lookup inside the timeout returns the same object, and the provider has run
        // once.
        assertSame(first, values.apply("reporter"));
        assertEquals(1, made.get());
        // Sleeping 400 outlasts the timeout of 200, so the next lookup has to remake the value: a
        // new object and a count of 2.
        Thread.sleep(400);
        assertNotSame(first, values.apply("reporter"));
        assertEquals(2, made.get());
    }

    @Test
    public void combinedComponentsAreMadeAnewFromBothMapsAndBuildTheActivatedScopeOnTheirWorker() {
        List<SchedulerWorker> workers = new ArrayList<>();
        // Records every worker it is handed and returns itself, so the test can see which worker a
        // build ran with.
        ComponentFactory factory = new ComponentFactory() {
            @Override
            public ComponentFactory withWorker(SchedulerWorker worker) {
                workers.add(worker);
                return this;
            }

            @Override
            public Object build() {
                return "built";
            }
        };
        Map<Object, Object> processors = new HashMap<>();
        processors.put("audio", factory);
        SchedulersHolder schedulers = schedulers();
        // processors is a mutable map read through its supplier; the other supplier always gives a
        // one-entry map keyed touch.
        CombinedProvider provider = new CombinedProvider(new SchedulersHolderProvider(() -> schedulers.executors),
                () -> processors, () -> Collections.singletonMap("touch", factory));
        ActivationComponent component = (ActivationComponent) provider.get();
        // The component's factories hold the keys of both maps.
        assertEquals(new LinkedHashSet<>(java.util.Arrays.asList("audio", "touch")), component.factories.keySet());
        // Activating touch with true builds through the factory and returns built; the first
        // worker the factory received must be the worker inside the component's WorkerScheduler.
        assertEquals("built", new ActivationMapper(component, () -> "touch").apply(true));
        assertSame(((WorkerScheduler) component.scheduler).worker, workers.get(0));
        // With false the mapper returns Observables.EMPTY instead of building.
        assertSame(Observables.EMPTY, new ActivationMapper(component, () -> "audio").apply(false));
        // After clearing processors, a new get holds only touch, so each get reads both maps
        // afresh instead of reusing the first component.
        processors.clear();
        assertEquals(Collections.singleton("touch"), ((ActivationComponent) provider.get()).factories.keySet());
    }

    @Test
    public void theLensesGraphIsReadFromItsHolderWhenAskedAndALensMapperIsMadeOnFirstUse() {
        ValueHolder holder = new ValueHolder();
        // The holder's value is set after the provider is made, so get reads the holder when
        // called, not when constructed.
        HolderProvider graphs = new HolderProvider(holder);
        LensesGraph graph = new LensesGraph(new Owner());
        holder.value = graph;
        assertSame(graph, graphs.get());

        AtomicInteger made = new AtomicInteger();
        // The Lazy supplier counts how often the mapper is made; the mapper turns a lens into an
        // Observable2 of its id.
        LazyLensMapper statuses = new LazyLensMapper(new Lazy(() -> {
            made.incrementAndGet();
            return (Function) lens -> Observable2.just(((InternalLens) lens).getId());
        }));
        assertEquals(0, made.get());
        InternalLens lens = new InternalLens(new MessageResource("lens-snowfall"), "seasonal", "Snowfall", null);
        statuses.apply(lens);
        statuses.apply(lens);
        // Not made before the first apply, and two applies make it once.
        assertEquals(1, made.get());
        // A null lens is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> statuses.apply(null));
    }

    @Test
    public void aPlayerBuilderSharesOneBandwidthEstimateAndAUsedBuilderTakesNoAppProvider() {
        CameraKitComponentBuilder builder = new CameraKitComponentBuilder(RuntimeEnvironment.getApplication(),
                PlayerDefaults.renderers(RuntimeEnvironment.getApplication(), false));
        // Two separate builders hand out the same object from effectsLoggerProvider, so it is
        // shared beyond a single builder.
        assertSame(builder.effectsLoggerProvider.get(), new CameraKitComponentBuilder(RuntimeEnvironment.getApplication(),
                PlayerDefaults.renderers(RuntimeEnvironment.getApplication(), false)).effectsLoggerProvider.get());
        AppAdapter adapter = new AppAdapter();
        // withAppProvider returns a builder whose adapterProvider yields the very adapter given.
        assertSame(adapter, builder.withAppProvider(adapter).adapterProvider.get());
        // Once built is true, adding an app provider is refused with IllegalStateException.
        builder.built = true;
        assertThrows(IllegalStateException.class, () -> builder.withAppProvider(new AppAdapter()));
    }

    @Test
    public void aUserGeneratedAssetLoaderIsMadeOnEachGetAndANullValueIsReportedOnlyOnceAllAreAsked() {
        Owner owner = new Owner();
        owner.noNetworkRef.set(new NoNetworkTransformer(null));
        SchedulersHolder schedulers = schedulers();
        List<String> asked = new ArrayList<>();
        ValueHolder baseUri = new ValueHolder();
        // The base URI supplier reads this holder on each call, so nulling it later changes what
        // the next get sees.
        baseUri.value = java.net.URI.create("https://127.0.0.1/assets/");
        UserGeneratedAssetResolverProvider provider = new UserGeneratedAssetResolverProvider(() -> baseUri.value,
                () -> new HttpClient(new ClientBuilder()), () -> new DiskLruCacheLeaser() { }, Disposer::new,
                () -> (MetricEventReporter) event -> { }, () -> (MetricEventReporter) event -> { }, () -> (Action) () -> null,
                new SessionProvider(new LensesGraph(owner)), new SchedulersHolderProvider(() -> {
                    // Counts schedulers requests: the two good gets and the failing one below each
                    // ask, giving 3, so every dependency is read before the missing base URI is
                    // reported.
                    asked.add("schedulers");
                    return schedulers.executors;
                }));
        RemoteAssetLoader loader = (RemoteAssetLoader) provider.get();
        // The loader keeps the very URI object the supplier returned.
        assertSame(baseUri.value, loader.baseUri.uri);
        // Each get makes a new loader.
        assertNotSame(loader, provider.get());
        baseUri.value = null;
        NullPointerException missing = assertThrows(NullPointerException.class, provider::get);
        // The exception message ends with baseContentUri, naming the missing value.
        assertTrue(missing.getMessage().endsWith("baseContentUri"));
        assertEquals(3, asked.size());
    }
}
