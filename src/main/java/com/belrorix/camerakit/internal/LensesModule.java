/*
 * Provides the static factory functions that wire the lenses feature together. Each one takes
 * already-built dependencies and returns a repository, consumer, observable or attachment. Most
 * return a closure or lazy wrapper, so the real work happens on first use, on subscription, or
 * once per lens session. Lens repositories are made per group ID and merged for the carousel, and
 * optional extensions are looked up through Extension.Registry with a default value and a
 * placeholder when the extension classes fail to link. The lens core is built from a configured
 * CoreComponent and emitted from a background task after storage migration and native library
 * loading, and longer-lived resources are added to a Disposer so they close together with the
 * component.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.View;

import com.dalmenix.sdk.LSNativeLibraryLoader;
import com.belrorix.camerakit.R;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.FriendsDataProvider;
import com.belrorix.camerakit.lenses.LensAnalyticsConfig;
import com.belrorix.camerakit.lenses.LensRepositoryInjector;
import com.belrorix.camerakit.lenses.LensUriDataHandler;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only static functions with no instance state, so the functions share data only through the
 * arguments and captured closures they pass to one another.
 */
public abstract class LensesModule {
    /**
     * Used by groupLensRepositoryFactory when an override repository exists: every group ID maps
     * to that same instance, and the ID is only checked for null, never read.
     */
    public static final LensDataSource keepRepository(LensDataSource repository, String groupId) {
        Checks.checkNotNullParameter(groupId, "it");
        return repository;
    }

    public static final Consumer screenZonesConsumer(EventSubject screenZonesSubject) {
        Checks.checkNotNullParameter(screenZonesSubject, "screenZonesSubject");
        // Each value the returned consumer receives is cast to ScreenZones and published on the
        // subject; a value of any other type fails with a ClassCastException at the cast.
        return zones -> pushToSubject(screenZonesSubject, (ScreenZones) zones);
    }

    public static final LazyContentRepository lensesContentProvider(Provider lensesContentComponent) {
        Checks.checkNotNullParameter(lensesContentComponent, "lensesContentComponent");
        // The content component is not resolved here; the action runs only when the Lazy is first
        // read, so building this provider does not build the content component.
        Action action = () -> lensesContentRepository(lensesContentComponent);
        Lazy lazy = new Lazy(action);
        return new LazyContentRepository(lazy);
    }

    public static final ContentRepository lensesContentRepository(Provider lensesContentComponent) {
        // Resolves the content component anew on every call and then asks its holder for the
        // repository; the lazy wrapper above is what keeps this from running while the graph is
        // assembled.
        return (ContentRepository) ((ComponentHolder) lensesContentComponent.get()).contentRepository.get();
    }

    public static final LazyLensMapper lensesStatusProvider(Provider lensesContentComponent) {
        Checks.checkNotNullParameter(lensesContentComponent, "lensesContentComponent");
        // Same deferral as the content provider: the download status source is looked up only when
        // the Lazy is first evaluated.
        Action action = () -> lensesStatusSource(lensesContentComponent);
        Lazy lazy = new Lazy(action);
        return new LazyLensMapper(lazy);
    }

    public static final LensDownloadStatusProvider lensesStatusSource(Provider lensesContentComponent) {
        return (LensDownloadStatusProvider) ((ComponentHolder) lensesContentComponent.get()).downloadStatusProvider.get();
    }

    public static final ContentStatusProvider lensesLaunchProvider(Provider lensesContentComponent) {
        // Defers resolving the resource resolver until the Lazy is first read, so the content
        // component is not touched while the graph is being assembled.
        Action action = () -> lensResourceResolver(lensesContentComponent);
        Lazy lazy = new Lazy(action);
        return new ContentStatusProvider(lazy);
    }

    public static final ResourceResolver lensResourceResolver(Provider lensesContentComponent) {
        return (ResourceResolver) ((ComponentHolder) lensesContentComponent.get()).resourceResolver.get();
    }

    public static final CoreHolder lensCoreHolder(Provider lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        // Only a weak reference to the provider is captured, so the deferred observable does not
        // keep the provider reachable; once it is collected, subscribers get an empty stream from
        // resolveViewGroupProvider.
        WeakReference reference = new WeakReference<>(lensCore);
        return new CoreHolder(Observable2.defer((ObservableSupplier) () -> resolveViewGroupProvider(reference)));
    }

    public static final String lookupLensName(HashMap map, ExternalLensId it) {
        Checks.checkNotNullParameter(it, "it");
        // Reads the description that putLensDescription stored under the lens's id in the same
        // map; returns null when no description was recorded for that id.
        return (String) map.get(it.lens.id);
    }

    public static final AttachedRepository attachPersistenceRepository(SchedulersHolder schedulersProvider,
            PersistenceRepository persistenceRepository, Observable2 lensCore) {
        // getClass() is called for its side effect: on a null holder it throws
        // NullPointerException before any scheduler is made.
        schedulersProvider.getClass();
        Label label = new Label("AttachPersistenceRepositoryToLensCore");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        // The attachment binds the persistence repository to the lens core stream, using a
        // scheduler labelled for this attachment.
        return new PersistenceLensCoreAttachment(persistenceRepository, lensCore, scheduler);
    }

    public static final LazyWrapper touchComponent(DefaultLensesComponent component,
            Observable2 viewGroupProvider, AtomicReference externalOptions) {
        Checks.checkNotNullParameter(component, "component");
        Checks.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        // The builder starts with an empty touch view and touch disabled, so both fields hold
        // values when build() is called below to read the schedulers and the touch consumer,
        // before the real values are assigned.
        TouchComponentBuilder builder = new TouchComponentBuilder();
        builder.touchView = Observables.EMPTY;
        builder.touchEnabled = Observable2.just(Boolean.FALSE);
        builder.lensesComponent = component;
        builder.parentComponent = component;
        int camerakit_touch_view_stub = R.id.camerakit_touch_view_stub;
        // Every view emitted by the view group provider is searched for the touch view stub;
        // switchMap drops the request for the previous view when a new one arrives.
        Observable2 viewStub = Observables.viewsOn(null, viewGroupProvider.ofType(View.class))
                .switchMap(new ViewStubRequest(camerakit_touch_view_stub));
        // On each subscription this emits the externally supplied view if one is set at that
        // moment, and otherwise completes with no item; see emitTouchView.
        Observable2 externalView = Observable2.create((OnSubscribe) emitter -> {
            emitTouchView(externalOptions, emitter);
        });
        // build() runs here and again below on the same builder, and each time one dependency is
        // read out of the resulting component.
        SchedulersHolder schedulersHolder = ((DefaultLensesComponentImpl) builder.build()).schedulersHolder();
        Label label = new Label("TouchComponent.Builder#attachToViewStub");
        Scheduler scheduler = new Scheduler(label, schedulersHolder.executors);
        int camera_kit_lenses_touch_view = R.layout.camera_kit_lenses_touch_view;
        Class<TouchView> touchViewClass = TouchView.class;
        Consumer3 touchConsumer = (Consumer3) ProvisionChecks.checkNotNull(
                (Consumer3) ((ComponentDependencies) ((DefaultLensesComponentImpl) builder.build())
                        .dependencies).touchConsumer.get());
        // Combines the inflated touch view with the external view. The inflated side is replayed
        // and reference-counted so its subscribers share one inflation, and it is observed and
        // unsubscribed on the main scheduler. The external side maps its view and falls back to
        // OptionalNone when empty, so the combination always gets a value from it.
        builder.touchView = StreamCombiner.combine(
                viewStub.flatMap(new ViewStubArgs(camera_kit_lenses_touch_view, touchViewClass, touchConsumer, true, true))
                        .replay().refCount().unsubscribeOn(scheduler.viewScheduler).observeOn(scheduler.viewScheduler),
                externalView.map(IdentityMapper.INSTANCE).switchIfEmpty(Observable2.just(OptionalNone.INSTANCE)))
                .map(TouchViewFilter.INSTANCE);
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        // Touch is enabled only when no external view is set at this moment. No options, or
        // options with a null view, give true; options holding a view give false. A view stored
        // into externalOptions later does not change this value.
        builder.touchEnabled = Observable2.just(Boolean.valueOf((options != null ? options.view : null) == null));
        // What is returned is the configured builder passed through createInitializer, not a
        // component built here.
        return LazyFactories.createInitializer(builder);
    }

    public static final EventSource resolveViewTarget(Provider provider) {
        return (EventSource) provider.get();
    }

    public static final void emitTouchView(AtomicReference reference, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        ExternalOptions options = (ExternalOptions) reference.get();
        if (options != null) {
            View view = options.view;
            // With a view present it is emitted and the method returns without completing, so the
            // stream stays open; only the no-view path completes.
            if (view != null) {
                ((CreateEmitter) emitter).onNext(view);
                return;
            }
        }
        ((CreateEmitter) emitter).onComplete();
    }

    public static final Unit2 clearCarouselConfiguration(CarouselConfigHolder configHolder) {
        // Runs on close through the disposable registered in createCarouselConfigHolder. Once the
        // description consumer is dropped, a carousel built afterwards takes the identity-mapper
        // branch in carouselBuilderFactory, and getCarouselConsumer returns null.
        configHolder.pending.clear();
        configHolder.descriptionConsumer.set(null);
        return Unit2.INSTANCE;
    }

    public static final LazyRepository audioBuilder(DefaultLensesComponent defaultLensesComponent,
            Observable2 cameraLifecycle, DefaultLensAudioProcessor defaultLensAudioProcessor,
            Observable2 muteAudioWhen, Consumer3 muteAudioConsumer, SchedulersHolder schedulersProvider) {
        Checks.checkNotNullParameter(defaultLensesComponent, "defaultLensesComponent");
        Checks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Checks.checkNotNullParameter(defaultLensAudioProcessor, "defaultLensAudioProcessor");
        Checks.checkNotNullParameter(muteAudioWhen, "muteAudioWhen");
        Checks.checkNotNullParameter(muteAudioConsumer, "muteAudioConsumer");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Label label = new Label("AudioBuilder");
        QualifiedSchedulers scheduler = new Scheduler(label, schedulersProvider.executors);
        // Nothing is built here: LazyRepository invokes this supplier later, and only then does
        // audioBuilderSource assemble the audio component with the scheduler created above.
        Action supplier = () -> audioBuilderSource(defaultLensesComponent, defaultLensAudioProcessor, cameraLifecycle,
                scheduler, muteAudioWhen, muteAudioConsumer);
        Checks.checkNotNullParameter(supplier, "supplier");
        return new LazyRepository(supplier);
    }

    public static final Consumer3 landmarkersUriDataHandlerFactory(RpcChannel channel,
            SchedulersHolder schedulersProvider, NoNetworkTransformer noNetworkTransformerProvider) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Label label = new Label("landmarkersUriDataHandlerFactory");
        QualifiedSchedulers scheduler = new Scheduler(label, schedulersProvider.executors);
        // One scheduler is made when the factory is created and shared by every handler. Each lens
        // session gets its own LandmarkerUriDataHandler, and the session itself is only checked
        // for null.
        return session -> lensSessionFactory(channel, scheduler, noNetworkTransformerProvider, (LensSession) session);
    }

    public static final Observable2 lensCoreWithImageProcessor(CoreComponent coreComponent,
            LensStorageConfigMapping storageConfigMapping, ShaderCache shaderCache,
            TexturedQuadFactory texturedQuadFactory, GlWrapper gles20Wrapper, EventSubject cameraLifecycle,
            ErrorHandler remappingErrorHandler, Observable2 processingDisplayRotationObservable,
            Observable2 defaultDisplayRotationObservable, SchedulersHolder schedulersProvider,
            ConfigurationRepository configurationRepository) {
        Checks.checkNotNullParameter(coreComponent, "coreComponent");
        Checks.checkNotNullParameter(storageConfigMapping, "storageConfigMapping");
        Checks.checkNotNullParameter(shaderCache, "shaderCache");
        Checks.checkNotNullParameter(texturedQuadFactory, "texturedQuadFactory");
        Checks.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
        Checks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Checks.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
        Checks.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
        Checks.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        Label label = new Label("DefaultLensesComponent.Module#lensCoreWithImageProcessor");
        QualifiedSchedulers scheduler = new Scheduler(label, schedulersProvider.executors);
        // The loader starts only when the stream is subscribed. replay().refCount() lets
        // concurrent subscribers share one loader run and still receive the emitted core pair if
        // they subscribe after it was emitted.
        return Observable2.create((OnSubscribe) emitter -> {
            bindLensCoreLoader(remappingErrorHandler, scheduler, storageConfigMapping, coreComponent,
                    configurationRepository, shaderCache, texturedQuadFactory, cameraLifecycle, gles20Wrapper,
                    processingDisplayRotationObservable, defaultDisplayRotationObservable, emitter);
        }).replay().refCount();
    }

    public static final LensDataSource mainLensRepository(Consumer3 groupLensRepositoryProvider,
            LensDataSource applicableLensRepository, LensesComponent.Carousel.Configuration carouselConfiguration,
            SchedulersHolder schedulersProvider, CarouselConfigHolder internalCarouselConfiguration,
            LensDataSource warmUpLensRepository) {
        Checks.checkNotNullParameter(groupLensRepositoryProvider, "groupLensRepositoryProvider");
        Checks.checkNotNullParameter(applicableLensRepository, "applicableLensRepository");
        Checks.checkNotNullParameter(carouselConfiguration, "carouselConfiguration");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(internalCarouselConfiguration, "internalCarouselConfiguration");
        Checks.checkNotNullParameter(warmUpLensRepository, "warmUpLensRepository");
        Label label = new Label("DefaultLensesComponent.Module#mainLensRepository");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        QualifiedSchedulers qualifiedScheduler = scheduler;
        // With deferred init the group IDs are read later: the configuration's provider callable
        // runs when LazyLensRepository calls the initializer on the io scheduler. Without it,
        // getObservedGroupIds is read now and its repositories are created and merged immediately.
        if (internalCarouselConfiguration.deferRepositoryInit) {
            Action initializer = () -> carouselLensRepository(carouselConfiguration, qualifiedScheduler,
                    warmUpLensRepository, applicableLensRepository, groupLensRepositoryProvider);
            Checks.checkNotNullParameter(initializer, "lensRepositoryInitializer");
            return new LazyLensRepository(scheduler.executor, initializer);
        }
        // Example: observed IDs a and b yield two group repositories merged into one. An empty
        // collection falls back to merging the warm-up and applicable handles; see
        // carouselRepositoryFromIds.
        return carouselRepositoryFromIds(scheduler, warmUpLensRepository, applicableLensRepository,
                groupLensRepositoryProvider, carouselConfiguration.getObservedGroupIds());
    }

    public static final Consumer3 createLensesUriHandler(DefaultLensesComponent lensesComponent,
            LensDataSource adjustmentsWithMainLensRepository, AtomicReference externalOptions,
            ErrorHandler remappingErrorHandler, MetricEventReporter operationMetricEventReporter,
            SchedulersHolder schedulersProvider, Disposer disposeOnClose, Extension.Registry registry) {
        try {
            Checks.checkNotNullParameter(lensesComponent, "lensesComponent");
            Checks.checkNotNullParameter(adjustmentsWithMainLensRepository, "adjustmentsWithMainLensRepository");
            Checks.checkNotNullParameter(externalOptions, "externalOptions");
            Checks.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            Checks.checkNotNullParameter(operationMetricEventReporter, "operationMetricEventReporter");
            Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            Label label = new Label("RemoteApiServiceUriDataHandler");
            ExecutorsHolder schedulers = schedulersProvider.executors;
            Scheduler scheduler = new Scheduler(label, schedulers);
            TimeUnit unit = TimeUnit.SECONDS;
            Consumer3 metricsReporter = metrics -> reportMetrics(operationMetricEventReporter, (Map) metrics);
            // One remote API repository is shared by every lens engine this factory makes. Its
            // metrics are forwarded to reportMetrics, and it is closed with the component through
            // disposeOnClose.
            QualifiedLensRepository remoteApiRepository = new QualifiedLensRepository(scheduler, metricsReporter);
            disposeOnClose.add(Disposables.from(remoteApiRepository));
            // Each subscription reads externalOptions at that time and emits its extras, or an
            // empty set when there are none.
            Observable2 extras = Observable2.create((OnSubscribe) emitter -> {
                emitDefaultLensesState(externalOptions, emitter);
            });
            LensHandlerRef handlerRef = null;
            Closeable closeable;
            if (registry != null) {
                try {
                    // Lets the catch clause name ClassNotFoundException, which Kotlin code may throw undeclared.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Registers the no-op handler as the default for the extension point. The
                    // point is keyed by the handler's class name with the reflection suffix
                    // removed and every '$' turned into '.', so nested class names are written
                    // with dots. If the extension classes fail to link, the Missing placeholder
                    // stands in.
                    closeable = registry.extend((LensUriDataHandler) LensUriNoop.INSTANCE,
                            Strings.replace(Strings.replace(Reflection.kotlinClass(LensUriDataHandler.class).toString(),
                            " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = MissingExtension.INSTANCE;
                }
                // The registration is closed straight away, and only the value read from its
                // extension point afterwards is used. A placeholder that is not an Extension.Point
                // leaves point null, and then no handler is attached.
                if (closeable != null) {
                    closeable.close();
                } else {
                    closeable = null;
                }
            } else {
                closeable = null;
            }
            Extension.Point point;
            if (closeable instanceof Extension.Point) {
                point = (Extension.Point) closeable;
            } else {
                point = null;
            }
            if (point != null) {
                Object value = point.getValue();
                if (value != null) {
                    // A value equal to the no-op default counts as no handler, so only a
                    // LensUriDataHandler supplied by an extension reaches the reference below.
                    if (value.equals(LensUriNoop.INSTANCE)) {
                        value = null;
                    }
                    if (value != null) {
                        LensUriDataHandler handler;
                        if (value instanceof LensUriDataHandler) {
                            handler = (LensUriDataHandler) value;
                        } else {
                            handler = null;
                        }
                        if (handler != null) {
                            LensDataSource repository =
                                    (LensDataSource) ((DefaultLensesComponentImpl) lensesComponent).lensRepository.get();
                            // Pairs the extension's handler with the component's main lens
                            // repository. With no handler the reference stays null and is passed
                            // to every engine as null.
                            handlerRef = new LensHandlerRef(repository, handler);
                        }
                    }
                }
            }
            LensHandlerRef finalHandlerRef = handlerRef;
            // A new LensEngine is built per lens session; the extras stream, remote repository and
            // handler reference captured here are shared by all of them.
            return session -> createLensEngine(adjustmentsWithMainLensRepository, extras, remappingErrorHandler,
                    finalHandlerRef, operationMetricEventReporter, remoteApiRepository, (LensSession) session);
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from close(), leave this function
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static final Disposable initLensCore(Consumer3 muteAudioConsumer, LensAudioComponent audioComponent) {
        Checks.checkNotNullParameter(audioComponent, "audioComponent");
        // Subscribes to the audio component's frames and passes each filtered frame to the mute
        // consumer; errors go to the shared error consumer. The caller holds the returned
        // Disposable to end the subscription.
        return ((Observable2) ((ComponentDependencies3) audioComponent.dependencies.get()).audioFrames.getValue())
                .cast(AudioFrame.class).map(IdentityMapper.INSTANCE)
                .subscribe(frame -> muteAudioConsumer.invoke(frame), Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION);
    }

    public static final LensDataSource createLensRepository(Context context, QualifiedSchedulers scheduler,
            Extension.Registry registry, Disposer disposer, RpcChannel channel, NoNetworkTransformer noNetworkTransformer,
            String groupId) {
        Checks.checkNotNullParameter(groupId, "groupId");
        // The group ID picks one of three kinds of repository. The exact bundled group key gives a
        // BundledLensRepository, and an ID starting with the injected-extension prefix gives an
        // injected one. Any other ID gives a network-backed LensRepository for that group.
        if (groupId.equals("com.belrorix.camerakit.lenses.bundled")) {
            return new BundledLensRepository(context, scheduler);
        }
        if (TextUtils.startsWith(groupId, "com.belrorix.camerakit.extension.lenses.injected", false)) {
            LensDataSource repository = EmptyLensRepository.INSTANCE;
            // Without a registry, an injected group ID gets EmptyLensRepository and nothing is
            // registered for disposal.
            if (registry != null) {
                Extension.Transformer transformer =
                        (Extension.Transformer<LensRepositoryInjector>) LensesModule::wrapInjector;
                Closeable closeable;
                extended: {
                    // The labelled blocks pick the closeable. If the injected repository cannot be
                    // made, repository stays empty and the Missing placeholder is used. If it is
                    // made but registration fails to link, the injected repository is returned
                    // with the placeholder. If registration succeeds, break extended skips the
                    // placeholder.
                    missing: {
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            repository = new LensRepositoryImpl(groupId, scheduler);
                        } catch (LinkageError | ClassNotFoundException e) {
                            break missing;
                        }
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            closeable = registry.extend((LensRepositoryInjector) repository,
                                    Strings.replace(Strings.replace(
                                    Reflection.kotlinClass(LensRepositoryInjector.class).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), transformer);
                            break extended;
                        } catch (LinkageError | ClassNotFoundException e) {}
                    }
                    closeable = MissingExtension.INSTANCE;
                }
                // Whatever was registered, or the placeholder, is closed together with the
                // component through the disposer.
                if (closeable != null) {
                    Disposable disposable = Disposables.from(closeable);
                    Checks.checkNotNullParameter(disposer, "disposableContainer");
                    disposer.add(disposable);
                }
            }
            return repository;
        }
        Clock empty = Clock.DEFAULT;
        TimeUnit unit = TimeUnit.SECONDS;
        // Default case: a network-backed repository for the group, using the shared channel,
        // scheduler and no-network transformer.
        return new LensRepository(groupId, channel, scheduler, noNetworkTransformer, empty);
    }

    public static final Consumer3 groupLensRepositoryFactory(LensDataSource overrideRepository,
            Provider lensesContentComponent, Context context, RpcChannel channel, Extension.Registry registry,
            NoNetworkTransformer noNetworkTransformerProvider, Disposer disposeOnClose,
            SchedulersHolder schedulersProvider) {
        Checks.checkNotNullParameter(lensesContentComponent, "lensesContentComponent");
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        // An override repository replaces per-group creation entirely: every group ID maps to it
        // through keepRepository.
        if (overrideRepository != null) {
            return groupId -> keepRepository(overrideRepository, (String) groupId);
        }
        Label label = new Label("DefaultLensesComponent.Module#groupLensRepositoryProvider");
        QualifiedSchedulers scheduler = new DefaultQualifiedSchedulers(label, schedulersProvider.executors);
        // The group source is resolved now, but each group's repository is created by
        // createLensRepository only when the provider is asked for that group ID. The scheduler
        // made above is shared by all of them.
        return new LensGroupProvider((GroupSource) ((ComponentHolder) lensesContentComponent.get()).groupSource.get(),
                groupId -> createLensRepository(context, scheduler, registry, disposeOnClose, channel,
                        noNetworkTransformerProvider, (String) groupId));
    }

    public static final LensRepositoryInjector wrapInjector(LensRepositoryInjector extendable, Extension extension) {
        Checks.checkNotNullParameter(extendable, "extendable");
        Checks.checkNotNullParameter(extension, "<unused var>");
        // Serves as the registry's transformer for the injector point. The extension argument is
        // only checked, and the extendable is wrapped in ClosableLensRepository.
        return (LensRepositoryInjector) new ClosableLensRepository(extendable);
    }

    public static final LensDataSource carouselLensRepository(LensesComponent.Carousel.Configuration configuration,
            QualifiedSchedulers scheduler, LensDataSource warmUpLensRepository,
            LensDataSource applicableLensRepository, Consumer3 groupLensRepositoryProvider) {
        try {
            // Runs from the lazy initializer, so the provider's callable is invoked when the
            // repository is first needed rather than when the configuration was built, and the IDs
            // it returns at that moment are used.
            Object groupIds = configuration.getObservedGroupIdsProvider().call();
            Checks.checkNotNullExpressionValue(groupIds, "call(...)");
            return carouselRepositoryFromIds(scheduler, warmUpLensRepository, applicableLensRepository,
                    groupLensRepositoryProvider, (Collection) groupIds);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final CoreComponent lensCoreComponent(DefaultLensesComponent lensesComponent,
            LensStorageConfigMapping lensCoreStorageConfigMapping, ResourceResolver resourceResolver,
            ErrorHandler remappingErrorHandler, FallbackGestureHandler fallbackGestureHandler,
            Observable2 processingDisplayRotationObservable, Observable2 defaultDisplayRotationObservable,
            TrackingConfiguration trackingConfiguration, Set uriDataHandlerFactories,
            Consumer3 httpUriDataHandlerFactory, Consumer3 webSocketUriDataHandlerFactory,
            CrashCrumbPicker possibleNativeCrashCrumbPicker, Disposer disposeOnClose,
            MetricEventReporter businessMetricEventReporter, Extension.Registry registry,
            Map additionalConfiguration) {
        try {
            Checks.checkNotNullParameter(lensesComponent, "lensesComponent");
            Checks.checkNotNullParameter(lensCoreStorageConfigMapping, "lensCoreStorageConfigMapping");
            Checks.checkNotNullParameter(resourceResolver, "resourceResolver");
            Checks.checkNotNullParameter(remappingErrorHandler, "remappingErrorHandler");
            Checks.checkNotNullParameter(fallbackGestureHandler, "fallbackGestureHandler");
            Checks.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
            Checks.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
            Checks.checkNotNullParameter(trackingConfiguration, "trackingConfiguration");
            Checks.checkNotNullParameter(uriDataHandlerFactories, "uriDataHandlerFactories");
            Checks.checkNotNullParameter(httpUriDataHandlerFactory, "httpUriDataHandlerFactory");
            Checks.checkNotNullParameter(webSocketUriDataHandlerFactory, "webSocketUriDataHandlerFactory");
            Checks.checkNotNullParameter(possibleNativeCrashCrumbPicker, "possibleNativeCrashCrumbPicker");
            Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
            Checks.checkNotNullParameter(additionalConfiguration, "additionalConfiguration");
            // A synchronized, insertion-ordered set: duplicate factories collapse into one, and
            // iteration follows insertion order, with the supplied factories first and the HTTP
            // and websocket factories after them.
            Set set = Collections.synchronizedSet(new LinkedHashSet<>());
            set.addAll(uriDataHandlerFactories);
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The container is given the main lens repository and the set while the set
                    // holds only the supplied factories; the HTTP and websocket factories are
                    // added afterwards. This registration is kept open and closed with the
                    // component.
                    closeable = registry.extend((LensUriDataHandler.Container) new UriDataHandlerRegistry(
                            (LensDataSource) ((DefaultLensesComponentImpl) lensesComponent).lensRepository.get(), set),
                            Strings.replace(Strings.replace(
                            Reflection.kotlinClass(LensUriDataHandler.Container.class).toString(),
                            " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = MissingExtension.INSTANCE;
                }
                if (closeable != null) {
                    disposeOnClose.add(Disposables.from(closeable));
                }
            }
            set.add(httpUriDataHandlerFactory);
            // The websocket factory is added only when this key is present and
            // Boolean.parseBoolean returns true, which accepts true in any letter case. A missing
            // key, or any other text such as yes, leaves it out.
            String webSocketEnabled = (String) additionalConfiguration.get("com.belrorix.camerakit.lens.websocket.enabled");
            if (webSocketEnabled != null ? Boolean.parseBoolean(webSocketEnabled) : false) {
                set.add(webSocketUriDataHandlerFactory);
            }
            Consumer consumer;
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Registers a default analytics config for the extension point and reads back
                    // whichever config ends up in the point. The registration is closed right
                    // away, and only the value is used.
                    closeable = registry.extend((LensAnalyticsConfig) new DefaultLensAnalyticsConfig(false, null, 3, null),
                            Strings.replace(Strings.replace(Reflection.kotlinClass(LensAnalyticsConfig.class).toString(),
                            " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = MissingExtension.INSTANCE;
                }
                if (closeable != null) {
                    closeable.close();
                    Extension.Point point;
                    if (closeable instanceof Extension.Point) {
                        point = (Extension.Point) closeable;
                    } else {
                        point = null;
                    }
                    if (point != null) {
                        Object value = point.getValue();
                        LensAnalyticsConfig config;
                        if (value instanceof LensAnalyticsConfig) {
                            config = (LensAnalyticsConfig) value;
                        } else {
                            config = null;
                        }
                        if (config != null) {
                            // An analytics consumer is used only when the resulting config asks to
                            // report analytics. Every other path, including no registry or a
                            // closeable that is not an Extension.Point, leaves it null.
                            if (!config.getShouldReportAnalytics()) {
                                config = null;
                            }
                            if (config != null) {
                                Consumer lensAnalyticsEventConsumer = config.getLensAnalyticsEventConsumer();
                                // A config with its own event consumer supplies it; otherwise
                                // events go to an AnalyticsEventConsumer over the business metric
                                // reporter.
                                consumer = lensAnalyticsEventConsumer == null
                                        ? new AnalyticsEventConsumer(businessMetricEventReporter, null, 2, null)
                                        : lensAnalyticsEventConsumer;
                            } else {
                                consumer = null;
                            }
                        } else {
                            consumer = null;
                        }
                    } else {
                        consumer = null;
                    }
                } else {
                    consumer = null;
                }
            } else {
                consumer = null;
            }
            DefaultLensesComponentImpl componentImpl = (DefaultLensesComponentImpl) lensesComponent;
            SchedulersHolder schedulersHolder = componentImpl.schedulersHolder();
            Context context = (Context) ProvisionChecks.checkNotNull(
                    ((ComponentDependencies) componentImpl.dependencies).context);
            ConfigurationRepository configurationRepository =
                    (ConfigurationRepository) componentImpl.configurationRepository.get();
            NetworkEnvironment networkEnvironment = (NetworkEnvironment) ProvisionChecks.checkNotNull(
                    (NetworkEnvironment) ((ComponentDependencies) componentImpl.dependencies).networkEnvironment.get());
            LensStorageConfig storageConfig = lensCoreStorageConfigMapping.target;
            Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
            // The core builder gets the component's schedulers, context, configuration repository
            // and network environment, and then the arguments of this function are copied onto its
            // fields.
            CoreBuilder builder = new CoreBuilder(
                    new CoreDependencies(schedulersHolder, context, configurationRepository, networkEnvironment));
            builder.storageConfig = storageConfig;
            builder.resourceResolver = resourceResolver;
            builder.errorHandler = remappingErrorHandler;
            builder.fallbackGestureHandler = fallbackGestureHandler;
            ReportMode reportMode = ReportMode.ENABLED_WITHOUT_REPORTS;
            // getClass() serves as a null check on the enum constant before it is stored.
            reportMode.getClass();
            builder.reportMode = reportMode;
            builder.processingDisplayRotation = processingDisplayRotationObservable;
            builder.defaultDisplayRotation = defaultDisplayRotationObservable;
            builder.trackingConfiguration = trackingConfiguration;
            builder.contextSource = new ContextProvider((Context) ProvisionChecks.checkNotNull(
                    ((ComponentDependencies) componentImpl.dependencies).context));
            // All remaining settings go on the builder returned here, which carries the factory
            // set assembled above.
            CoreBuilder configured = builder.withUriDataHandlerFactories(set);
            Boolean enabled = Boolean.TRUE;
            // The core is always marked active and native crash reporting is always enabled; these
            // are constants here, not derived from any argument.
            configured.activeSignal = Observable2.just(enabled);
            configured.crashCrumbPicker = possibleNativeCrashCrumbPicker;
            configured.analyticsEventConsumer = consumer;
            configured.nativeCrashReportingEnabled = enabled;
            // Each builder field the CoreComponent constructor takes is passed to
            // checkBuilderRequirement with its expected type before the component is constructed.
            ProvisionChecks.requireSet(ContextSource.class, configured.contextSource);
            ProvisionChecks.requireSet(ReportMode.class, configured.reportMode);
            ProvisionChecks.requireSet(ResourceResolver.class, configured.resourceResolver);
            ProvisionChecks.requireSet(ErrorHandler.class, configured.errorHandler);
            ProvisionChecks.requireSet(Action.class, configured.coreAction);
            ProvisionChecks.requireSet(CoreAttachment.class, configured.coreAttachment);
            ProvisionChecks.requireSet(CoreSupplier.class, configured.coreSupplier);
            ProvisionChecks.requireSet(FallbackGestureHandler.class, configured.fallbackGestureHandler);
            ProvisionChecks.requireSet(Boolean.class, configured.debugOverlayEnabled);
            ProvisionChecks.requireSet(Boolean.class, configured.profilingEnabled);
            ProvisionChecks.requireSet(TrackingConfiguration.class, configured.trackingConfiguration);
            ProvisionChecks.requireSet(Boolean.class, configured.lowPowerMode);
            ProvisionChecks.requireSet(Observable2.class, configured.activeSignal);
            ProvisionChecks.requireSet(Boolean.class, configured.nativeCrashReportingEnabled);
            ProvisionChecks.requireSet(Boolean.class, configured.networkingEnabled);
            ProvisionChecks.requireSet(Boolean.class, configured.audioEnabled);
            ProvisionChecks.requireSet(Boolean.class, configured.touchEnabled);
            ProvisionChecks.requireSet(Observable2.class, configured.processingDisplayRotation);
            ProvisionChecks.requireSet(Observable2.class, configured.defaultDisplayRotation);
            ProvisionChecks.requireSet(Boolean.class, configured.persistenceEnabled);
            return new CoreComponent(configured.dependencies, configured.storageConfig, configured.contextSource,
                    configured.reportMode, configured.resourceResolver, configured.errorHandler, configured.coreAction,
                    configured.coreAttachment, configured.coreSupplier, configured.fallbackGestureHandler,
                    configured.debugOverlayEnabled, configured.profilingEnabled, configured.trackingConfiguration,
                    configured.lowPowerMode, configured.activeSignal, configured.nativeCrashReportingEnabled,
                    configured.networkingEnabled, configured.audioEnabled, configured.touchEnabled,
                    configured.processingDisplayRotation, configured.defaultDisplayRotation,
                    configured.persistenceEnabled, configured.crashCrumbPicker, configured.analyticsEventConsumer);
        } catch (Throwable thrown) {
            // sneakyThrow lets any checked exception, such as an IOException from close(), out
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static final CarouselConfigHolder createCarouselConfigHolder(Disposer disposeOnClose) {
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        // One holder per component; its clearing action is registered so that closing the
        // component empties it.
        CarouselConfigHolder configHolder = new CarouselConfigHolder();
        Action action = () -> clearCarouselConfiguration(configHolder);
        Checks.checkNotNullParameter(action, "action");
        disposeOnClose.add(new ActionDisposable(action));
        return configHolder;
    }

    public static final AttachedRepository audioBuilderSource(DefaultLensesComponent component,
            DefaultLensAudioProcessor audioProcessor, Observable2 cameraLifecycle, QualifiedSchedulers scheduler,
            Observable2 muteAudioWhen, Consumer3 muteAudioConsumer) {
        AudioComponentBuilder builder = new AudioComponentBuilder(component);
        audioProcessor.getClass();
        builder.audioProcessor = audioProcessor;
        Checks.checkNotNullParameter(cameraLifecycle, "<this>");
        Checks.checkNotNullParameter(scheduler, "qualifiedSchedulers");
        // Camera events come from the lifecycle stream: lens events are picked out, mapped on the
        // given scheduler and filtered, and repeated equal values are dropped.
        builder.cameraEvents = cameraLifecycle.flatMap(LensEvents.INSTANCE).ofType(LensEvent.class)
                .compose(new LensEventMapper(scheduler)).map(LensEventFilter.INSTANCE).distinctUntilChanged();
        Observable2 lifecycleSignal = cameraLifecycle.switchMap(LensEventTransform.INSTANCE);
        // muteAudioWhen is seeded with false, so combineLatest can emit as soon as the lifecycle
        // signal has a value without waiting for the first external value.
        Observable2 externalSignal = muteAudioWhen.startWithItem(Boolean.FALSE);
        BinaryFunction combiner = (lifecycle, external) -> combineLifecycleSignals((Boolean) lifecycle, (Boolean) external);
        Checks.checkNotNullParameter(combiner, "combiner");
        // Audio is muted when either signal is true. The two values are ORed, so the order in
        // which they reach the combiner does not change the result. Example: lifecycle false and
        // external true gives true.
        builder.muteSignal = Observable2.combineLatest(new CombinerFunction(combiner), externalSignal, lifecycleSignal);
        AttachedRepository audioComponent = (AttachedRepository) builder.build();
        // Once the audio component is attached, the block runs initLensCore, which feeds audio
        // frames to the mute consumer.
        Consumer3 block = lensAudioComponent -> initLensCore(muteAudioConsumer, (LensAudioComponent) lensAudioComponent);
        Checks.checkNotNullParameter(block, "block");
        return new BlockAttachedRepository(block, audioComponent);
    }

    public static final boolean combineLifecycleSignals(Boolean lifecycleSignal, Boolean externalSignal) {
        Checks.checkNotNullParameter(lifecycleSignal, "lifecycleSignal");
        Checks.checkNotNullParameter(externalSignal, "externalSignal");
        // Unboxes both flags; the result is true when either is true and false only when both are
        // false.
        return lifecycleSignal || externalSignal;
    }

    public static final ComponentBuilder carouselBuilderFactory(
            LensesComponent.Carousel.Configuration carouselConfiguration, Observable2 cameraLifecycle,
            LensDownloadStatusProvider lensDownloadStatusProvider, Consumer downloadPriorityConsumer,
            SchedulersHolder schedulersProvider, EventSubject carouselWindowPositionSubject, Provider cameraUseCase,
            Observable2 lensCore, CarouselConfigHolder internalCarouselConfiguration,
            LensDataSource mainLensRepository, Observable2 viewGroupProvider,
            DefaultLensesComponent defaultLensesComponent) {
        Checks.checkNotNullParameter(carouselConfiguration, "carouselConfiguration");
        Checks.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Checks.checkNotNullParameter(lensDownloadStatusProvider, "lensDownloadStatusProvider");
        Checks.checkNotNullParameter(downloadPriorityConsumer, "downloadPriorityConsumer");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(carouselWindowPositionSubject, "carouselWindowPositionSubject");
        Checks.checkNotNullParameter(cameraUseCase, "cameraUseCase");
        Checks.checkNotNullParameter(lensCore, "lensCore");
        Checks.checkNotNullParameter(internalCarouselConfiguration, "internalCarouselConfiguration");
        Checks.checkNotNullParameter(mainLensRepository, "mainLensRepository");
        Checks.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
        Checks.checkNotNullParameter(defaultLensesComponent, "defaultLensesComponent");
        // A disabled carousel gets the fallback attachment, and none of the streams below are
        // built.
        if (!carouselConfiguration.getEnabled()) {
            return LazyFactories.FALLBACK;
        }
        Label label = new Label("CameraCarouselBuilderFactory");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        // Shared by the two mappers below: LensRequestMapper writes lens descriptions into it, and
        // LensIdMapper reads them back by lens id. It is filled only when a description consumer
        // was set.
        HashMap map = new HashMap<>();
        LensIdMapper lensIdMapper = new LensIdMapper(lensId -> lookupLensName(map, (ExternalLensId) lensId));
        Function mapper;
        // Whether descriptions are collected is decided once, here, so a consumer set after this
        // call does not enable them. The consumer itself is fetched through getCarouselConsumer
        // rather than captured.
        if (internalCarouselConfiguration.descriptionConsumer.get() != null) {
            Function[] mappers = {new LensRequestMapper(() -> getCarouselConsumer(internalCarouselConfiguration),
                    (lensId, contentDescription) -> putLensDescription(map, (String) lensId, (String) contentDescription)),
                    LensMappers.identity()};
            mapper = LensMappers.chain(new ArrayIterable(mappers));
        } else {
            mapper = LensMappers.identity();
        }
        Checks.checkNotNullParameter(mapper, "mapper");
        LensRepositoryBuilder repositoryBuilder = new LensRepositoryBuilder(mainLensRepository, mapper);
        CarouselSessionBuilder sessionBuilder = new CarouselSessionBuilder(defaultLensesComponent, repositoryBuilder);
        CarouselComponentBuilder builder = new CarouselComponentBuilder();
        builder.dependencies = sessionBuilder;
        // The lens core state merges the input-then-output mapping with the core's events and runs
        // on the main scheduler. It starts with LensCoreStart, so the combination below has a core
        // value before the core emits anything.
        Observable2 lensCoreState = lensCore.switchMap(LensCoreInputMapper.INSTANCE).switchMap(LensEvents.INSTANCE)
                .mergeWith((EventSource) lensCore.switchMap(LensCoreEventMapper.INSTANCE)).subscribeOn(scheduler.viewScheduler)
                .observeOn(scheduler.viewScheduler).map(IdentityMapper.INSTANCE).startWithItem(LensCoreStart.INSTANCE);
        // The lifecycle state starts as false, and repeats are removed both before and after the
        // seed, so an initial false from the lifecycle does not emit a second false.
        Observable2 lifecycleState = cameraLifecycle.flatMap(LensEvents.INSTANCE).ofType(LensEvent.class)
                .compose(new LensEventMapper(scheduler)).map(LensEventFilter.INSTANCE).distinctUntilChanged()
                .startWithItem(Boolean.FALSE).distinctUntilChanged();
        // The carousel's active signal combines both streams. It can emit only after each has a
        // value, and both starting items supply that at once.
        builder.stream = Observable2.combineLatest(CarouselOutput.INSTANCE, lifecycleState, lensCoreState)
                .map(CarouselFilter.INSTANCE);
        builder.carouselModule = lensDownloadStatusProvider;
        builder.scope = lensIdMapper;
        builder.configuration = carouselConfiguration;
        // The presenter gets the builder object itself, so the view stub assigned below is set on
        // the same builder the presenter holds. The camera use case is resolved through its
        // provider on demand.
        CarouselPresenter presenter = new CarouselPresenter(() -> resolveCameraUseCase(cameraUseCase), builder,
                new CarouselWindowPosition(carouselWindowPositionSubject), downloadPriorityConsumer);
        int camerakit_lenses_carousel_view_stub = R.id.camerakit_lenses_carousel_view_stub;
        // Views arrive through viewsOn on the main scheduler; each one is searched for the
        // carousel view stub, and switchMap drops the previous search.
        builder.options = Observables.viewsOn(scheduler.viewScheduler, viewGroupProvider.ofType(View.class))
                .switchMap(new ViewStubRequest(camerakit_lenses_carousel_view_stub));
        return presenter;
    }

    public static final Unit2 putLensDescription(HashMap map, String lensId, String contentDescription) {
        Checks.checkNotNullParameter(lensId, "lensId");
        Checks.checkNotNullParameter(contentDescription, "contentDescription");
        // A later description for the same lens id replaces the earlier one.
        map.put(lensId, contentDescription);
        return Unit2.INSTANCE;
    }

    public static final CameraUseCase resolveCameraUseCase(Provider provider) {
        Object cameraUseCase = provider.get();
        // The provider's value must be non-null before the cast.
        Checks.checkNotNullExpressionValue(cameraUseCase, "get(...)");
        return (CameraUseCase) cameraUseCase;
    }

    public static final void pushToSubject(EventSubject subject, ScreenZones screenZones) {
        subject.publish(screenZones);
    }

    /**
     * Returns the provider's current value when the provider is still reachable and yields
     * non-null. Otherwise it returns an empty observable, so a subscriber to the deferred stream
     * simply completes.
     */
    public static final EventSource resolveViewGroupProvider(WeakReference reference) {
        Provider provider = (Provider) reference.get();
        if (provider != null) {
            Observable2 lensCore = (Observable2) provider.get();
            if (lensCore != null) {
                return lensCore;
            }
        }
        return Observables.EMPTY;
    }

    public static final ComponentBuilder carouselTapToActivate(
            LensesComponent.Carousel.Configuration carouselConfiguration, Observable2 compositeView,
            AtomicReference externalOptions, CameraUseCase cameraUseCase) {
        Checks.checkNotNullParameter(carouselConfiguration, "carouselConfiguration");
        Checks.checkNotNullParameter(compositeView, "compositeView");
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        Checks.checkNotNullParameter(cameraUseCase, "cameraUseCase");
        // Tap-to-activate needs both the carousel enabled and activate-on-tap set; otherwise the
        // fallback attachment is returned.
        if (carouselConfiguration.getEnabled() && carouselConfiguration.getActivateOnTap()) {
            TapActivator activator = new TapActivator(compositeView.map(IdentityMapper.INSTANCE),
                    () -> externalOptionsView(externalOptions), cameraUseCase);
            return new ProviderResult(activator);
        }
        return LazyFactories.FALLBACK;
    }

    public static final View externalOptionsView(AtomicReference reference) {
        ExternalOptions options = (ExternalOptions) reference.get();
        if (options != null) {
            return options.view;
        }
        // Null when no options are set or when they hold no view.
        return null;
    }

    public static final SeededLazy watermarkGate(Provider watermarkEnabled,
            LensAdjustmentsComponent lensAdjustmentsComponent) {
        Checks.checkNotNullParameter(watermarkEnabled, "watermarkEnabled");
        Checks.checkNotNullParameter(lensAdjustmentsComponent, "lensAdjustmentsComponent");
        // The adjustments holder is built by the supplier only when createSeeded calls it; the
        // watermark signal is passed through unchanged.
        return LazyFactories.createSeeded(watermarkEnabled, () -> lensAdjustmentsHolder(lensAdjustmentsComponent));
    }

    public static final ComponentBuilder lensAdjustmentsHolder(LensAdjustmentsComponent lensAdjustmentsComponent) {
        AdjustmentsSource source = new AdjustmentsSource(lensAdjustmentsComponent);
        return new ProviderResult(source);
    }

    public static final PersistenceCache persistenceCache(PersistenceRepository persistenceRepository,
            ConfigurationRepository configurationRepository, Observable2 appInBackground) {
        Checks.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Checks.checkNotNullParameter(configurationRepository, "configurationRepository");
        Checks.checkNotNullParameter(appInBackground, "appInBackground");
        Consumer3 supplier = inBackground -> persistenceGate(persistenceRepository, configurationRepository,
                ((Boolean) inBackground).booleanValue());
        Checks.checkNotNullParameter(supplier, "supplier");
        // The cache maps each background flag from appInBackground through persistenceGate.
        return new PersistenceCache(appInBackground, supplier);
    }

    public static final ComponentBuilder persistenceGate(PersistenceRepository persistenceRepository,
            ConfigurationRepository configurationRepository, boolean inBackground) {
        // A real persistence gate is made only in the background; in the foreground the fallback
        // attachment is returned. Example: true gives a PersistenceGateImpl, and false gives
        // LazyFactories.FALLBACK.
        if (inBackground) {
            PersistenceGateImpl gate = new PersistenceGateImpl(persistenceRepository, configurationRepository);
            return new ProviderResult(gate);
        }
        return LazyFactories.FALLBACK;
    }

    public static final Consumer downloadPriorityConsumer(EventSubject downloadPrioritySubject) {
        Checks.checkNotNullParameter(downloadPrioritySubject, "downloadPrioritySubject");
        // Each value is cast to DownloadPriority and published on the subject.
        return priority -> pushDownloadPriority(downloadPrioritySubject, (DownloadPriority) priority);
    }

    public static final void pushDownloadPriority(EventSubject subject, DownloadPriority priority) {
        subject.publish(priority);
    }

    public static final LazyRepository persistenceLensCoreRepository(SchedulersHolder schedulersProvider,
            PersistenceRepository persistenceRepository, Observable2 lensCore) {
        Checks.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Checks.checkNotNullParameter(lensCore, "lensCore");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        // The persistence attachment is created only when LazyRepository invokes this supplier.
        Action supplier = () -> attachPersistenceRepository(schedulersProvider, persistenceRepository, lensCore);
        Checks.checkNotNullParameter(supplier, "supplier");
        return new LazyRepository(supplier);
    }

    public static final LensAdjustmentsComponent lensesComponentGraph(DefaultLensesComponent lensesComponent,
            Provider lensesContentComponent, Provider externalViewProvider, Disposer disposeOnClose) {
        Checks.checkNotNullParameter(lensesComponent, "lensesComponent");
        Checks.checkNotNullParameter(lensesContentComponent, "lensesContentComponent");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        // Builds the adjustments component by hand. Each provider is created after the providers
        // it takes, so reordering these steps would pass fields that are not set yet.
        ComponentGraphBuilder builder = new ComponentGraphBuilder(lensesComponent);
        Consumer3 transformer = repository -> transformedLensRepository(lensesContentComponent,
                (LensDataSource) repository);
        transformer.getClass();
        // The transformer wraps each repository the graph builds with the content component's
        // group source; see transformedLensRepository.
        builder.repositoryTransformer = transformer;
        // The external view is looked up from its provider each time the stream is subscribed, not
        // now.
        builder.externalView = Observable2.defer((ObservableSupplier) () -> resolveViewTarget(externalViewProvider));
        ProvisionChecks.requireSet(AdjustmentsDependencies.class, builder.dependencies);
        ProvisionChecks.requireSet(Consumer3.class, builder.repositoryTransformer);
        ProvisionChecks.requireSet(Observable2.class, builder.externalView);
        AdjustmentsDependencies dependencies = builder.dependencies;
        Consumer3 repositoryTransformer = builder.repositoryTransformer;
        Observable2 externalView = builder.externalView;
        LensAdjustmentsComponent component = new LensAdjustmentsComponent();
        component.transformerProvider = new InstanceProvider(repositoryTransformer);
        RepositoryDependency repositoryDependency = new RepositoryDependency(dependencies);
        Provider repositoryProvider = new RepositoryFactory(repositoryDependency);
        // Each factory is wrapped in CachingProvider unless it already is one, and that same
        // provider object is then handed to every factory that needs it.
        if (!(repositoryProvider instanceof CachingProvider)) {
            repositoryProvider = new CachingProvider(repositoryProvider);
        }
        component.repositoryProvider = repositoryProvider;
        InstanceProvider transformerProvider = component.transformerProvider;
        // The adjustments use the transformed repository, while the controller and service below
        // get the untransformed repository provider.
        Provider transformedRepositoryProvider = new TransformedRepositoryFactory(transformerProvider, repositoryProvider);
        if (!(transformedRepositoryProvider instanceof CachingProvider)) {
            transformedRepositoryProvider = new CachingProvider(transformedRepositoryProvider);
        }
        component.transformedRepositoryProvider = transformedRepositoryProvider;
        ContextDependency contextDependency = component.contextDependency = new ContextDependency(dependencies);
        Provider adjustmentsProvider = new AdjustmentsFactory(transformedRepositoryProvider, contextDependency);
        component.adjustmentsProvider = !(adjustmentsProvider instanceof CachingProvider)
                ? new CachingProvider(adjustmentsProvider) : adjustmentsProvider;
        component.viewProvider = new InstanceProvider(externalView);
        Provider registryProvider = RegistryFactory.INSTANCE;
        if (!(registryProvider instanceof CachingProvider)) {
            registryProvider = new CachingProvider(registryProvider);
        }
        component.registryProvider = registryProvider;
        Provider adjustments = component.adjustmentsProvider;
        InstanceProvider viewProvider = component.viewProvider;
        Provider repository = component.repositoryProvider;
        // The controller takes the adjustments, the external view, the plain repository and the
        // registry; the processor and the service are built on top of it.
        Provider controllerProvider = new ControllerFactory(adjustments, viewProvider, repository, registryProvider);
        if (!(controllerProvider instanceof CachingProvider)) {
            controllerProvider = new CachingProvider(controllerProvider);
        }
        component.controllerProvider = controllerProvider;
        Provider processorProvider = new ProcessorFactory(controllerProvider);
        component.processorProvider = !(processorProvider instanceof CachingProvider)
                ? new CachingProvider(processorProvider) : processorProvider;
        SchedulerDependency schedulerDependency = new SchedulerDependency(dependencies);
        Provider controller = component.controllerProvider;
        Provider repositoryRef = component.repositoryProvider;
        ContextDependency context = component.contextDependency;
        Provider registryRef = component.registryProvider;
        // The service shares the controller, repository, context and registry providers created
        // above, plus the scheduler dependency made here.
        Provider serviceProvider = new ServiceFactory(controller, repositoryRef, schedulerDependency, context, registryRef);
        component.serviceProvider = !(serviceProvider instanceof CachingProvider)
                ? new CachingProvider(serviceProvider) : serviceProvider;
        // The component is closed with the rest of the module through disposeOnClose.
        disposeOnClose.add(Disposables.from(component));
        return component;
    }

    public static final LensDataSource transformedLensRepository(Provider lensesContentComponent,
            LensDataSource lensRepository) {
        Checks.checkNotNullParameter(lensRepository, "lensRepository");
        // The group source is resolved from the content component on every call, and each call
        // returns a new TransformedLensRepository around the given repository.
        GroupSource transformer = (GroupSource) ((ComponentHolder) lensesContentComponent.get()).groupSource.get();
        Checks.checkNotNullParameter(transformer, "transformer");
        return new TransformedLensRepository(lensRepository, transformer);
    }

    public static final Set friendsLensRepositories(SchedulersHolder schedulersProvider, Extension.Registry registry) {
        try {
            Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            FriendsDataProvider provider = null;
            Closeable closeable;
            if (registry != null) {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Registers FriendsDataProvider.Noop as the default for the point, and its
                    // value is read after the registration is closed.
                    closeable = registry.extend((FriendsDataProvider) FriendsDataProvider.Noop.INSTANCE,
                            Strings.replace(Strings.replace(Reflection.kotlinClass(FriendsDataProvider.class).toString(),
                            " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = MissingExtension.INSTANCE;
                }
                if (closeable != null) {
                    closeable.close();
                } else {
                    closeable = null;
                }
            } else {
                closeable = null;
            }
            Extension.Point point;
            if (closeable instanceof Extension.Point) {
                point = (Extension.Point) closeable;
            } else {
                point = null;
            }
            if (point != null) {
                Object value = point.getValue();
                if (value != null) {
                    // Any FriendsDataProvider in the point yields a handler factory, including the
                    // Noop default, since the value is not compared against it here. A value of
                    // another type yields an empty set.
                    if (value instanceof FriendsDataProvider) {
                        provider = (FriendsDataProvider) value;
                    }
                    if (provider == null) {
                        return ImmutableEmptySet.INSTANCE;
                    }
                    Label label = new Label("FriendSystemUriDataHandler");
                    QualifiedSchedulers scheduler = new DefaultQualifiedSchedulers(label, schedulersProvider.executors);
                    FriendsDataProvider friendsProvider = provider;
                    // A single factory: each lens session gets a new FriendsRequestHandler over
                    // the same provider and scheduler.
                    Set set = Collections.singleton(
                            (Consumer3) session -> friendsUriHandler(scheduler, friendsProvider, (LensSession) session));
                    Checks.checkNotNullExpressionValue(set, "singleton(...)");
                    return set;
                }
            }
            // No registry, a closeable that is not an Extension.Point, or a null point value all
            // give the empty set.
            return ImmutableEmptySet.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final FriendsRequestHandler friendsUriHandler(QualifiedSchedulers scheduler,
            FriendsDataProvider provider, LensSession it) {
        Checks.checkNotNullParameter(it, "it");
        // The provider is handed over through identityProvider, so the handler receives it through
        // a supplier.
        return new FriendsRequestHandler(() -> identityProvider(provider), scheduler);
    }

    public static final FriendsDataProvider identityProvider(FriendsDataProvider provider) {
        return provider;
    }

    public static final void bindLensCoreLoader(ErrorHandler errorHandler, QualifiedSchedulers scheduler,
            LensStorageConfigMapping storageConfigMapping, CoreComponent coreComponent,
            ConfigurationRepository configurationRepository, ShaderCache shaderCache,
            TexturedQuadFactory texturedQuadFactory, EventSubject cameraLifecycle, GlWrapper glWrapper,
            Observable2 processingRotation, Observable2 defaultRotation, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        // The loader closure receives a context wrapper and a GL-thread runner, and
        // createLensCoreLoader does the actual core creation with them.
        BinaryFunction loader = (contextWrapper, runOnGlThread) -> createLensCoreLoader(storageConfigMapping,
                errorHandler, coreComponent, configurationRepository, shaderCache, texturedQuadFactory,
                cameraLifecycle, glWrapper, processingRotation, defaultRotation, emitter,
                (CloseableResource) contextWrapper, (Consumer3) runOnGlThread);
        // The task holds both the error handler and the loader, and it is scheduled on the
        // computation scheduler below.
        GlLoaderTask task = new GlLoaderTask(errorHandler, loader);
        TaskScheduler computation = ((Scheduler) scheduler).executor;
        Checks.checkNotNullParameter(computation, "<this>");
        AtomicDisposable atomicDisposable = new AtomicDisposable();
        // The scheduled handle is stored in atomicDisposable after scheduling, so the Disposer
        // built next can reach the scheduled work as well as the task.
        Disposable scheduled = computation.schedule(task);
        DisposableHelper2.set(atomicDisposable.disposable, scheduled);
        Disposable[] disposables = {task, atomicDisposable};
        Disposer disposer = new Disposer(disposables);
        // Disposing the subscription disposes both the task and the scheduled work through this
        // Disposer.
        DisposableHelper2.set((CreateEmitter) emitter, disposer);
    }

    public static final Disposable createLensCoreLoader(LensStorageConfigMapping storageConfigMapping,
            ErrorHandler errorHandler, CoreComponent coreComponent,
            ConfigurationRepository configurationRepository, ShaderCache shaderCache,
            TexturedQuadFactory texturedQuadFactory, EventSubject cameraLifecycle, GlWrapper glWrapper,
            Observable2 processingRotation, Observable2 defaultRotation, CreateEmitter emitter,
            CloseableResource contextWrapper, Consumer3 runOnGlThread) {
        Checks.checkNotNullParameter(contextWrapper, "contextWrapper");
        Checks.checkNotNullParameter(runOnGlThread, "runOnGlThread");
        storageConfigMapping.getClass();
        // The check requires a background thread; the work below renames directories and loads a
        // native library.
        ThreadChecks.checkBackgroundThread();
        LensStorageConfig target = storageConfigMapping.target;
        // Move the legacy storage directories over when the current ones are missing.
        if (!target.lensesDirectory.isDirectory() || !target.cacheDirectory.isDirectory()
                || !target.resourcesDirectory.isDirectory()) {
            // Each rename is tried up to retryCount times and stops at the first success. Example:
            // with a count of 3 and a rename that fails once, renameTo runs twice. With a count of
            // 0 nothing is attempted, and a legacy directory that does not exist is skipped.
            File legacyLenses = storageConfigMapping.legacy.lensesDirectory;
            File targetLenses = storageConfigMapping.target.lensesDirectory;
            int lensesAttempts = storageConfigMapping.migration.retryCount;
            boolean directory = legacyLenses.isDirectory();
            int attempt = 0;
            if (directory) {
                for (int i = 0; i < lensesAttempts && !legacyLenses.renameTo(targetLenses); i++) {}
            }
            // The cache and resources directories are moved the same way, each on its own, so a
            // failure on one does not stop the others.
            File legacyCache = storageConfigMapping.legacy.cacheDirectory;
            File targetCache = storageConfigMapping.target.cacheDirectory;
            int cacheAttempts = storageConfigMapping.migration.retryCount;
            if (legacyCache.isDirectory()) {
                for (int i = 0; i < cacheAttempts && !legacyCache.renameTo(targetCache); i++) {}
            }
            File legacyResources = storageConfigMapping.legacy.resourcesDirectory;
            File targetResources = storageConfigMapping.target.resourcesDirectory;
            int resourcesAttempts = storageConfigMapping.migration.retryCount;
            if (legacyResources.isDirectory()) {
                for (; attempt < resourcesAttempts && !legacyResources.renameTo(targetResources); attempt++) {}
            }
        }
        // If the native library is not loaded and cannot be loaded, the error goes to the error
        // handler and an empty Disposer is returned. Nothing is emitted, so subscribers never
        // receive a core.
        if (!LSNativeLibraryLoader.checkIfLoadedOrTryToLoad()) {
            errorHandler.report(new UnsatisfiedLinkError(LSNativeLibraryLoader.getLastLoadError()));
            return new Disposer();
        }
        // The core holder comes from the configured CoreComponent. The configuration stream
        // observes the configuration repository starting from a fallback default and is mapped by
        // DefaultLensesComponent's mapper.
        ComponentHost lensCoreHolder = (ComponentHost) ((Provider) coreComponent.lensCoreSupplier.get()).get();
        Observable2 configuration = configurationRepository.observe(FallbackDefault.INSTANCE)
                .flatMap(DefaultLensesComponent.CONFIGURATION_MAPPER);
        Checks.checkNotNull(lensCoreHolder);
        LensCoreImageProcessor lensCore = new LensCoreImageProcessor(lensCoreHolder, shaderCache, texturedQuadFactory, cameraLifecycle,
                glWrapper, contextWrapper, processingRotation, defaultRotation, configuration, runOnGlThread);
        // Subscribers receive the core holder and the image processor over it together, and the
        // returned disposable closes the processor.
        Pair2 pair = new Pair2(lensCoreHolder, lensCore);
        ((CreateEmitter) emitter).onNext(pair);
        return Disposables.from(lensCore);
    }

    public static final LandmarkerUriDataHandler lensSessionFactory(RpcChannel channel,
            QualifiedSchedulers scheduler, NoNetworkTransformer noNetworkTransformer, LensSession it) {
        Checks.checkNotNullParameter(it, "it");
        return new LandmarkerUriDataHandler(channel, scheduler, noNetworkTransformer, Clock.DEFAULT);
    }

    public static final void emitDefaultLensesState(AtomicReference externalOptions, CreateEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        Object extras;
        // Emits once and does not complete; a missing options object or null extras gives an empty
        // set.
        if (options == null || (extras = options.extras) == null) {
            extras = ImmutableEmptySet.INSTANCE;
        }
        ((CreateEmitter) emitter).onNext(extras);
    }

    public static final LensEngine createLensEngine(LensDataSource repository, Observable2 extras,
            ErrorHandler errorHandler, LensHandlerRef handlerRef, MetricEventReporter reporter,
            QualifiedLensRepository remoteApiRepository, LensSession lensCore) {
        Checks.checkNotNullParameter(lensCore, "lensCore");
        // For each session, extras are mapped through LensEngineFilter with the metrics reporter
        // and the remote repository before they reach the engine.
        return new LensEngine(lensCore, repository, extras.map(new LensEngineFilter(reporter, remoteApiRepository)),
                errorHandler, handlerRef);
    }

    public static final Consumer3 httpHandlerUriHandler(Disposer disposeOnClose,
            RemoteApiSpecsProvider remoteApiSpecsProvider,
            LensesComponent.HttpHandler.Configuration httpHandlerConfiguration, SchedulersHolder schedulersProvider,
            Map additionalConfiguration) {
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(remoteApiSpecsProvider, "remoteApiSpecsProvider");
        Checks.checkNotNullParameter(httpHandlerConfiguration, "httpHandlerConfiguration");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(additionalConfiguration, "additionalConfiguration");
        Observable2 specs = (Observable2) remoteApiSpecsProvider.specs();
        // Subscribes to the specs stream now, ignores its items and keeps the subscription until
        // the component closes; errors go to the shared error consumer.
        disposeOnClose.add(specs.subscribe(Functions.EMPTY_CONSUMER, Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION));
        String strategyName =
                (String) additionalConfiguration.get("com.belrorix.camerakit.lens.http.request.validation.strategy");
        RequestValidationStrategy strategy;
        // The strategy name must match an enum constant exactly, because valueOf is
        // case-sensitive, and a missing key or an unknown name falls back to REMOTE_SPECS.
        // Example: remote_specs in lowercase throws IllegalArgumentException, and REMOTE_SPECS is
        // used.
        if (strategyName != null) {
            try {
                strategy = RequestValidationStrategy.valueOf(strategyName);
            } catch (IllegalArgumentException e) {
                strategy = RequestValidationStrategy.REMOTE_SPECS;
            }
            if (strategy == null) {
                strategy = RequestValidationStrategy.REMOTE_SPECS;
            }
        } else {
            strategy = RequestValidationStrategy.REMOTE_SPECS;
        }
        RequestValidationStrategy validationStrategy = strategy;
        // Every lens session gets a new HttpHandlerLens that shares the specs stream and the
        // strategy chosen once here.
        return session -> httpHandlerForLens(httpHandlerConfiguration, specs, validationStrategy, (LensSession) session);
    }

    public static final HttpHandlerLens httpHandlerForLens(LensesComponent.HttpHandler.Configuration configuration,
            Observable2 specs, RequestValidationStrategy strategy, LensSession it) {
        Checks.checkNotNullParameter(it, "it");
        return new HttpHandlerLens(configuration.getHttpHandler(), specs, strategy, ImmutableEmptySet.INSTANCE);
    }

    public static final Consumer3 webSocketUriHandler(WebSocketSubscriptionHandler okHttpLensWebSocketHandler,
            SchedulersHolder schedulersProvider, Observable2 lensCore) {
        Checks.checkNotNullParameter(okHttpLensWebSocketHandler, "okHttpLensWebSocketHandler");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(lensCore, "lensCore");
        // Each session builds its own handler through webSocketUriHandlerForLens.
        return session -> webSocketUriHandlerForLens(schedulersProvider, okHttpLensWebSocketHandler, lensCore,
                (LensSession) session);
    }

    public static final WebSocketUriHandler webSocketUriHandlerForLens(SchedulersHolder schedulersProvider,
            WebSocketSubscriptionHandler webSocketHandler, Observable2 lensCore, LensSession it) {
        Checks.checkNotNullParameter(it, "it");
        schedulersProvider.getClass();
        Label label = new Label("DefaultLensesComponent.Module#webSocketUriDataHandlerFactory");
        // Unlike the other factories, a new labelled scheduler is made for every session.
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        return new WebSocketUriHandler(webSocketHandler, scheduler, lensCore);
    }

    public static final Consumer getCarouselConsumer(CarouselConfigHolder configHolder) {
        // Null before a consumer is set and after clearCarouselConfiguration has run.
        return (Consumer) configHolder.descriptionConsumer.get();
    }

    public static final LensDataSource carouselRepositoryFromIds(QualifiedSchedulers scheduler,
            LensDataSource warmUpLensRepository, LensDataSource applicableLensRepository,
            Consumer3 groupLensRepositoryProvider, Collection groupIds) {
        // Builds one repository per group ID in iteration order, skipping IDs for which the
        // provider returns null.
        ArrayList list = new ArrayList<>();
        Iterator iterator = groupIds.iterator();
        while (iterator.hasNext()) {
            LensDataSource repository = (LensDataSource) groupLensRepositoryProvider.invoke((String) iterator.next());
            if (repository != null) {
                list.add(repository);
            }
        }
        // Example: with IDs x and y, where the provider returns null for y, only x's repository is
        // merged. If the IDs are empty or every lookup is null, the warm-up and applicable handles
        // are merged instead.
        if (!list.isEmpty()) {
            return LensRepositoryMerger.merge(list, scheduler, 12);
        }
        return LensRepositoryMerger.merge(
                Lists.of(new LensDataSource[]{warmUpLensRepository, applicableLensRepository}), scheduler, 12);
    }

    public static final Unit2 reportMetrics(MetricEventReporter reporter, Map metrics) {
        Checks.checkNotNullParameter(metrics, "metrics");
        for (Map.Entry entry : (Set<Map.Entry>) metrics.entrySet()) {
            String key = (String) entry.getKey();
            // Each entry becomes one CounterMetric with its key, the current time in milliseconds
            // and the value as a long. A fractional value such as 2.7 is truncated to 2 by
            // longValue, and a value that is not a Number fails the cast.
            long longValue = ((Number) entry.getValue()).longValue();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Checks.checkNotNullParameter(unit, "timeUnit");
            // Converting milliseconds to milliseconds leaves the value unchanged, so the timestamp
            // is System.currentTimeMillis() itself.
            long convert = unit.convert(System.currentTimeMillis(), unit);
            reporter.report(new CounterMetric(key, convert, longValue));
        }
        return Unit2.INSTANCE;
    }

    // Rethrows checked exceptions from Kotlin-side calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable is thrown as it is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that the path ends.
        throw (T) thrown;
    }
}
