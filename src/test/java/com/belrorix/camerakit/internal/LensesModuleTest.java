package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LensesModuleTest {
    private static LensStorageConfig storage(File root) {
        return new LensStorageConfig(new File(root, "lenses"), new File(root, "cache"), new File(root, "resources"));
    }

    @Test
    public void loadingTheLensCoreMovesLegacyStorageAndEmitsTheCore() throws Exception {
        File root = Files.createTempDirectory("storage").toFile();
        LensStorageConfig legacy = storage(new File(root, "legacy"));
        legacy.lensesDirectory.mkdirs();
        legacy.resourcesDirectory.mkdirs();
        LensStorageConfig target = storage(new File(root, "target"));
        target.lensesDirectory.getParentFile().mkdirs();
        LensCoreHolder holder = new LensCoreHolder() {};
        CoreSupplier supplier = () -> holder;
        CoreComponent core = new CoreComponent(null, target, null, null, null, null, null, null, supplier, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
        RecordingObserver observer = new RecordingObserver();
        CreateEmitter emitter = new CreateEmitter(observer);
        AtomicReference<Object> result = new AtomicReference<>();
        Thread loader = new Thread(() -> result.set(LensesModule.createLensCoreLoader(
                new LensStorageConfigMapping(legacy, target, new LensStorageConfigMapping.Migration(2)),
                error -> result.set(error), core, fallback -> Observables.EMPTY, new ShaderCache(),
                new TexturedQuadFactory(), null, new GlWrapper(), Observables.EMPTY, Observables.EMPTY, emitter,
                () -> {}, task -> null)));
        loader.start();
        loader.join();

        assertTrue(target.lensesDirectory.isDirectory());
        assertTrue(target.resourcesDirectory.isDirectory());
        assertFalse(legacy.lensesDirectory.exists());
        assertFalse(target.cacheDirectory.exists());
        Pair2 emitted = (Pair2) observer.values.get(0);
        assertSame(holder, emitted.first);
        assertSame(holder, ((LensCoreImpl) emitted.second).lensCoreHolder);
        assertTrue(result.get() instanceof Disposable);
    }

    @Test
    public void carouselRepositoriesAreMadeFromTheObservedGroupsOnlyWhenFirstQueried() {
        List<String> made = new java.util.ArrayList<>();
        Consumer3 groups = groupId -> {
            made.add((String) groupId);
            return "skipped".equals(groupId) ? null : (LensDataSource) criteria -> groupId;
        };
        LensDataSource warmUp = criteria -> "warm-up";
        LensDataSource applicable = criteria -> "applicable";
        assertEquals(Arrays.asList("a"), LensesModule.carouselRepositoryFromIds(null, warmUp, applicable, groups,
                Arrays.asList("a", "skipped")).query(null));
        assertEquals(Arrays.asList("warm-up", "applicable"), LensesModule.carouselRepositoryFromIds(null, warmUp,
                applicable, groups, Collections.singleton("skipped")).query(null));

        made.clear();
        LazyLensRepository lazy = new LazyLensRepository(null, () -> LensesModule.carouselRepositoryFromIds(null,
                warmUp, applicable, groups, Collections.singleton("b")));
        assertTrue(made.isEmpty());
        assertEquals(Arrays.asList("b"), lazy.query(null));
        assertEquals(Arrays.asList("b"), made);
    }

    @Test
    public void httpRequestsFallBackToRemoteSpecsValidationForAnUnknownStrategyName() {
        Disposer disposeOnClose = new Disposer();
        Map<String, String> configuration = new HashMap<>();
        configuration.put("com.belrorix.camerakit.lens.http.request.validation.strategy", "remote_specs");
        LensesComponent.HttpHandler.Configuration noHandler = () -> null;
        Consumer3 factory = LensesModule.httpHandlerUriHandler(disposeOnClose, () -> Observables.EMPTY, noHandler,
                new SchedulersHolder(new ExecutorsHolder((tag, message) -> null, (name, priority) -> null)),
                configuration);
        HttpHandlerLens handler = (HttpHandlerLens) factory.invoke(new LensSession() {});
        assertSame(RequestValidationStrategy.REMOTE_SPECS, handler.strategy);
        assertNull(handler.httpHandler);
    }

    @Test
    public void metricsAreReportedAsCountersWithTruncatedValues() {
        List<Object> reported = new java.util.ArrayList<>();
        LensesModule.reportMetrics(reported::add, Collections.singletonMap("lens.requests", 2.7));
        CounterMetric metric = (CounterMetric) reported.get(0);
        assertEquals("lens.requests", metric.name);
        assertEquals(2L, metric.count);
    }

    @Test
    public void closingTheComponentClearsTheCarouselDescriptionConsumer() {
        Disposer disposeOnClose = new Disposer();
        CarouselConfigHolder holder = LensesModule.createCarouselConfigHolder(disposeOnClose);
        holder.descriptionConsumer.set((com.belrorix.camerakit.common.Consumer) value -> {});
        disposeOnClose.dispose();
        assertNull(LensesModule.getCarouselConsumer(holder));
    }
}
