/*
 * Builds the parts of a default session as static provider methods: file and cache locations,
 * executors, the remote service channel and its interceptor chain, metric aggregation and
 * reporting, error handling, views, profiling and auth tokens. Most providers wrap the
 * SchedulersHolder's executors in a labelled Scheduler. Most also push whatever must be released
 * onto a shared Disposer that runs when the session closes. Objects that extensions may use are
 * offered through Extension.Registry.extend under a type-name key, with a fallback closeable when
 * the extension classes cannot be linked. Call failures loop back: onCallStatus turns auth
 * failures into an UnauthorizedApplicationException for the composed error handler, which then
 * closes the session.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.R;
import com.belrorix.camerakit.RemoteServiceMetadata;
import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.SessionExecutors;
import com.belrorix.camerakit.SessionMetadata;
import com.belrorix.camerakit.UnauthorizedApplicationException;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.extension.auth.AuthTokenProvider;
import com.belrorix.camerakit.extension.profiling.Profiler;
import com.belrorix.camerakit.metrics.BinaryEventSource;
import com.belrorix.camerakit.metrics.BusinessMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.ExtensionBusinessMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.ExtensionOperationalMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.OperationalMetricBinaryEventSource;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Module which installs the components used by default sessions.
 */
public abstract class DefaultSessionModule {

    /**
     * Target used only when the channel is built here and applicationInfo carries no endpoint of
     * its own.
     */
    private static final String DEFAULT_ENDPOINT = "camera-kit-api.snapar.com:443";
    /**
     * These names are fixed relative paths, so renaming one makes the code stop seeing data
     * already written under the old name.
     */
    private static final String APP_VENDOR_ID_FILE = "camera_kit_app_vendor_id";
    private static final String SESSION_FILE = "camera_kit_session";
    private static final String METRIC_REPORT_FILE = "camera_kit_metrics";
    /**
     * Both cache directories live under getCacheDir, which the system may clear, while the vendor
     * id, session and metrics files live under getFilesDir.
     */
    private static final String RESPONSE_CACHE_DIR = "camera_kit_response_cache";
    private static final String COF_CACHE_DIR = "camera_kit_cof_cache";

    /**
     * Returns the caller's provider unchanged when one is given. Otherwise it builds one over a
     * channel factory, the shared request and response defaults, and a COF cache directory.
     */
    public static final CofConfigurationMapProvider cofConfigurationMapProvider(CofConfigurationMapProvider provided,
            ChannelProvider channel, LibraryInfo libraryInfo, ApplicationInfo applicationInfo,
            NoNetworkTransformer noNetworkTransformerProvider, SchedulersHolder schedulersProvider, Context context) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(libraryInfo, "libraryInfo");
        Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
        Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(context, "context");
        // All other arguments are checked before this shortcut, so they must be non-null even when
        // a ready provider is supplied.
        if (provided != null) {
            return provided;
        }
        Label label = new Label("DefaultSession.Module#cofConfigurationMapProvider");
        ExecutorsHolder executors = schedulersProvider.executors;
        Scheduler scheduler = new Scheduler(label, executors);
        ChannelWrapper channelFactory = new ChannelWrapper(channel);
        // The directory is wrapped in an Action, so getCacheDir is not called here but only when
        // the provider asks for it.
        Action cacheDir = () -> provideCofCacheDir(context);
        CofRequestDefaults requestDefaults = CofRequestDefaults.INSTANCE;
        CofResponseDefaults responseDefaults = CofResponseDefaults.INSTANCE;
        return new CofConfigurationMapProvider(channelFactory, libraryInfo, applicationInfo, scheduler,
                noNetworkTransformerProvider, requestDefaults, responseDefaults, cacheDir);
    }

    /**
     * Reads the ranking data's request id at call time. The cast assumes the held value is a
     * String or null.
     */
    public static final String currentRankingRequestId(RankingData rankingData) {
        return (String) rankingData.requestId.get();
    }

    public static final File provideVendorIdFile(Context context) {
        return new File(context.getFilesDir(), APP_VENDOR_ID_FILE);
    }

    public static final File provideHttpCacheDir(Context context) {
        return new File(context.getCacheDir(), RESPONSE_CACHE_DIR);
    }

    public static final File provideSessionFile(Context context) {
        return new File(context.getFilesDir(), SESSION_FILE);
    }

    public static final File provideMetricsFile(Context context) {
        return new File(context.getFilesDir(), METRIC_REPORT_FILE);
    }

    /**
     * Returns the reporter for operational (CustomEventBuilder) events. Without a registry it is
     * the aggregator's sink itself. With one, it is a BinaryEventReporter that joins an
     * extension-facing binary source to that sink.
     */
    public static final MetricEventReporter provideOperationalMetricReporter(
            EventAggregator eventAggregator,
            Disposer disposeOnClose,
            Extension.Registry extensionRegistry
    ) {
        Checks.checkNotNullParameter(eventAggregator, "eventAggregator");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");

        // This sink is also the reporter returned when no extension registry is given.
        AggregatedEventSink aggregatedEventSink = eventAggregator.getSink(CustomEventBuilder.class);
        MetricEventReporter metricEventReporter = aggregatedEventSink;
        if (extensionRegistry != null) {
            Closeable closeable;
            try {
                OperationalMetricBinaryEventSource operationalMetricBinaryEventSource =
                        new OperationalMetricBinaryEventSource();
                // The wrapper is assigned before extend. If constructing the binary source fails
                // to link, this assignment never happens and the plain sink is returned. If only
                // extend fails, the wrapper is kept.
                metricEventReporter = new BinaryEventReporter(
                        (BinaryEventSource) (Object) operationalMetricBinaryEventSource,
                        OperationalTransformer.INSTANCE, aggregatedEventSink);
                // lets the ClassNotFoundException below be caught when the extension classes are missing
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // The key is the type's text with the reflection notice removed and every '$'
                // turned into '.'. For example, a nested name such as Outer$Inner becomes
                // Outer.Inner.
                closeable = extensionRegistry.extend(operationalMetricBinaryEventSource,
                        Strings.replace(Strings.replace(
                                Reflection.typeOf(OperationalMetricBinaryEventSource.class).toString(),
                                " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                closeable = EmptyDisposable.NO_OP_CLOSEABLE;
            }
            // Neither the registration nor its fallback is closed here; disposeOnClose closes it
            // when the session ends.
            if (closeable != null) {
                disposeOnClose.add(Disposables.from(closeable));
            }
        }
        return metricEventReporter;
    }

    /**
     * Produces the session's composite ViewGroup by inflating the composite layout into the
     * caller's ViewStub, all on the view scheduler.
     */
    public static final Observable2 compositeView(AtomicReference externalOptions,
            Consumer3 asyncLayoutInflaterFactory, SchedulersHolder schedulersProvider) {
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        Checks.checkNotNullParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Label label = new Label("DefaultSession.Module#compositeView");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        // The stub is looked up when the maybe is evaluated, not now. externalViewStub returns
        // null when options, the stub or its parent are missing.
        CallableMaybe viewStub = new CallableMaybe(() -> externalViewStub(externalOptions));
        // Uses the maybe's own stream form when it offers one, otherwise adapts it with
        // MaybeToStream.
        Observable2 stream = (Object) viewStub instanceof StreamConvertible
                ? ((StreamConvertible) (Object) viewStub).toStream()
                : new MaybeToStream(viewStub);
        int compositeLayout = R.layout.camera_kit_composite_layout;
        // The layout is inflated as a ViewGroup. Subscription, delivery and unsubscription all use
        // the same viewScheduler. replayLatest and refCount are applied last, so the inflation is
        // shared by later subscribers such as previewView.
        return stream.compose(new LayoutInflationTransformer(compositeLayout, ViewGroup.class,
                        asyncLayoutInflaterFactory, true, false))
                .subscribeOn(scheduler.viewScheduler)
                .observeOn(scheduler.viewScheduler)
                .replayLatest()
                .refCount()
                .unsubscribeOn(scheduler.viewScheduler);
    }

    /**
     * The vendor id file is supplied through supplyOn on a labelled scheduler. The resulting
     * source, which also reports to the operational reporter, goes through
     * sessionConfiguration.apply, and that call decides the returned OptInVendorId.
     */
    public static final OptInVendorId provideOptInAppVendorId(
            Context context,
            SchedulersHolder schedulersProvider,
            SessionConfiguration sessionConfiguration,
            MetricEventReporter operationalMetricReporter
    ) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Checks.checkNotNullParameter(sessionConfiguration, "sessionConfiguration");
        Checks.checkNotNullParameter(operationalMetricReporter, "operationalMetricEventReporter");
        Label label = new Label("DefaultSession.Module#optInAppVendorId");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        ScheduledSupplier vendorIdFile = SupplierScheduler.supplyOn(
                () -> provideVendorIdFile(context), scheduler);
        OptInVendorIdSource optInVendorIdSource = new OptInVendorIdSource(vendorIdFile, operationalMetricReporter);
        return sessionConfiguration.apply(optInVendorIdSource);
    }

    /**
     * Takes providedChannel or builds a secure channel, then wraps it in the session's
     * interceptors. The body sits in one try because Closeable.close may throw IOException; any
     * Throwable is rethrown unchecked through sneakyThrow.
     */
    public static final ServiceChannel remoteCameraKitServiceChannel(Context context,
            Action networkTransportProvider, ServiceChannel providedChannel, ApplicationInfo applicationInfo,
            UserAgent userAgent, String acceptLanguageHeaderValue, Consumer errorHandler, Disposer disposeOnClose,
            Set invalidatedRequestKeys, MetricEventReporter operationalMetricEventReporter,
            MetricEventReporter diagnosticsRecordEventReporter, SSLSocketFactory sslSocketFactory,
            ChannelProvider channelProvider, RankingData rankingDataAppendingInterceptor,
            Extension.Registry registry, ExecutorsHolder disposableExecutors, SchedulersHolder schedulersProvider) {
        try {
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(networkTransportProvider, "networkTransportProvider");
            Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
            Checks.checkNotNullParameter(userAgent, "userAgent");
            Checks.checkNotNullParameter(acceptLanguageHeaderValue, "acceptLanguageHeaderValue");
            Checks.checkNotNullParameter(errorHandler, "errorHandler");
            Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
            Checks.checkNotNullParameter(invalidatedRequestKeys, "invalidatedRequestKeys");
            Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
            Checks.checkNotNullParameter(diagnosticsRecordEventReporter, "diagnosticsRecordEventReporter");
            Checks.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            Checks.checkNotNullParameter(rankingDataAppendingInterceptor, "rankingDataAppendingInterceptor");
            Checks.checkNotNullParameter(disposableExecutors, "disposableExecutors");
            Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Label label = new Label("remoteCameraKitServiceManagedChannel");
            Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
            ServiceChannel channel;
            // The executors are fetched and a channel is built only when none is provided. A
            // provided channel is also never registered for shutdown on close.
            if (providedChannel == null) {
                ThreadPoolExecutor transportExecutor =
                        (ThreadPoolExecutor) disposableExecutors.transportExecutor.getValue();
                ScheduledThreadPoolExecutor computationExecutor =
                        (ScheduledThreadPoolExecutor) disposableExecutors.computationExecutor.getValue();
                Checks.checkNotNullParameter(transportExecutor, "transportExecutor");
                Checks.checkNotNullParameter(computationExecutor, "computationExecutor");
                String endpoint = userAgent.applicationInfo.endpoint;
                // An endpoint from applicationInfo wins. Null falls back to DEFAULT_ENDPOINT.
                String target = endpoint == null ? DEFAULT_ENDPOINT : endpoint;
                ChannelProviderRegistry providerRegistry;
                // The provider registry is one process-wide instance, created under the class lock
                // on first use. Later sessions reuse it and skip provider discovery.
                synchronized (ChannelProviderRegistry.class) {
                    if (ChannelProviderRegistry.instance == null) {
                        ArrayList candidates = new ArrayList<>();
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            candidates.add(ChannelTransportProvider.class);
                        } catch (ClassNotFoundException e) {
                            ChannelProviderRegistry.logger.log(Level.FINE, "Unable to find OkHttpChannelProvider", e);
                        }
                        // The two Netty provider classes are looked up by name. When absent they
                        // are simply left out with a FINE log, so discovery continues with the
                        // other candidates.
                        try {
                            candidates.add(Class.forName("io.grpc.netty.NettyChannelProvider"));
                        } catch (ClassNotFoundException e) {
                            ChannelProviderRegistry.logger.log(Level.FINE, "Unable to find NettyChannelProvider", e);
                        }
                        try {
                            candidates.add(Class.forName("io.grpc.netty.UdsNettyChannelProvider"));
                        } catch (ClassNotFoundException e) {
                            ChannelProviderRegistry.logger.log(Level.FINE, "Unable to find UdsNettyChannelProvider",
                                    e);
                        }
                        // loadAll receives the candidate list, the ChannelTransportProvider class
                        // loader and a priority comparator. Each provider found is registered, and
                        // refreshProviders runs once after all registrations.
                        List providers = ProviderLoader.loadAll(ChannelTransportProvider.class,
                                Collections.unmodifiableList(candidates),
                                ChannelTransportProvider.class.getClassLoader(), new ChannelProviderPriority());
                        ChannelProviderRegistry.instance = new ChannelProviderRegistry();
                        for (ChannelTransportProvider provider : (List<ChannelTransportProvider>) providers) {
                            ChannelProviderRegistry.logger.fine("Service loader found " + provider);
                            ChannelProviderRegistry.instance.register(provider);
                        }
                        ChannelProviderRegistry.instance.refreshProviders();
                    }
                    providerRegistry = ChannelProviderRegistry.instance;
                }
                // With no usable provider, this fails with ProviderNotFoundException before any
                // builder is created.
                if (providerRegistry.provider() == null) {
                    throw new ProviderNotFoundException();
                }
                SecureChannelBuilder builder = new SecureChannelBuilder(target);
                LogHelper log = LogHelper.LOGGER;
                log.info("RemoteServices",
                        "Client metadata: \n\u2514-" + userAgent.applicationInfo + ", \n\u2514-"
                                + userAgent.libraryDetails);
                String userAgentValue = userAgent.toString();
                log.info("RemoteServices", "User-Agent: [" + userAgentValue + "]");
                String authority = userAgent.applicationInfo.authority;
                if (authority != null) {
                    ChannelBuilderCore authorityCore = builder.delegate;
                    // The override is accepted only if its parsed authority contains no '@'. For
                    // example, "user@host:443" fails checkArgument, while "host:443" passes and is
                    // stored as overrideAuthority.
                    Preconditions.checkArgument(authority, "Userinfo must not be present on authority: '%s'",
                            UriParser.parse(authority).getAuthority().indexOf('@') == -1);
                    authorityCore.overrideAuthority = authority;
                }
                builder.transportExecutorPool = new ExecutorPool(transportExecutor);
                builder.scheduledExecutorPool = new ExecutorPool(computationExecutor);
                builder.sslSocketFactory = sslSocketFactory;
                // TLS is set as the default negotiation; the plaintext flag in applicationInfo
                // switches it to PLAINTEXT below.
                TransportSecurity tls = builder.negotiationType = TransportSecurity.TLS;
                ChannelBuilderCore core = builder.delegate;
                core.userAgent = userAgentValue;
                if (userAgent.applicationInfo.plaintext) {
                    builder.negotiationType = TransportSecurity.PLAINTEXT;
                } else {
                    builder.negotiationType = tls;
                }
                core.applyDefaults();
                ChannelBuilderCore executorCore = builder.delegate;
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                // The direct executor pool is used when its instance exists, else the core's
                // default pool.
                if (directExecutor != null) {
                    executorCore.executorPool = new ExecutorPool(directExecutor);
                } else {
                    executorCore.executorPool = ChannelBuilderCore.DEFAULT_EXECUTOR_POOL;
                }
                ChannelBuilderCore buildCore = builder.delegate;
                buildCore.prepared = true;
                // The built channel is returned at once, and shutdown is only queued to run when
                // disposeOnClose is disposed.
                channel = shutdownOnClose(buildCore.build(), disposeOnClose, scheduler);
            } else {
                channel = providedChannel;
            }
            OperationalMetricsInterceptor metricsInterceptor =
                    new OperationalMetricsInterceptor(operationalMetricEventReporter);
            // Exists only when diagnostics are enabled. Otherwise it is null and filterNotNullTo
            // drops it from the chain below.
            DiagnosticsInterceptor diagnosticsInterceptor = applicationInfo.diagnosticsEnabled
                    ? new DiagnosticsInterceptor(diagnosticsRecordEventReporter)
                    : null;
            // Every call status goes to onCallStatus, which forwards only auth failures to
            // errorHandler.
            Consumer3 statusCallback = status -> onCallStatus(errorHandler, userAgent, (CallStatus) status);
            Checks.checkNotNullParameter(statusCallback, "callback");
            StatusCallbackInterceptor statusInterceptor = new StatusCallbackInterceptor(statusCallback);
            DeadlineInterceptor deadlineInterceptor = Interceptors.deadlineInterceptor();
            TimeUnit cacheUnit = TimeUnit.HOURS;
            Set primaryMethods = Collections.singleton(LensServiceMethods.primaryMethod());
            Checks.checkNotNullExpressionValue(primaryMethods, "singleton(...)");
            // primaryMethods holds only the lens primary method, while cachedMethods also names
            // catalog fetch and list, cached content fetch and config fetch. The caching
            // interceptor also gets the HOURS unit, the invalidated keys, the two uncached
            // metadata keys, the transport provider and a lazily resolved response cache
            // directory.
            Set cachedMethods = ArraySets.of(new RpcMethodDescriptor[]{LensServiceMethods.primaryMethod(),
                    CatalogServiceMethods.fetchMethod(), CatalogServiceMethods.listMethod(),
                    ContentServiceMethods.cachedFetchMethod(), ConfigServiceMethods.fetchMethod()});
            Action cacheDir = () -> provideHttpCacheDir(context);
            CachingInterceptor cachingInterceptor = Interceptors.cachingInterceptor(cacheUnit, primaryMethods,
                    cachedMethods, invalidatedRequestKeys,
                    ArraySets.of(new MetadataKey[]{Interceptors.UNCACHED_KEY,
                            Interceptors.UNCACHED_KEY_ALT}),
                    networkTransportProvider, cacheDir);
            // Request metadata is built from the Accept-Language value, the application info and a
            // supplier adapting channelProvider.
            MetadataInterceptor metadataInterceptor = Interceptors.metadataInterceptor(acceptLanguageHeaderValue,
                    userAgent.applicationInfo, new ChannelWrapper(channelProvider));
            // RemoteServiceMetadata carries the user agent and language value. Unlike the metric
            // sources, its registration is closed right after extend instead of being queued on
            // disposeOnClose.
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    closeable = registry.extend(
                            (RemoteServiceMetadata) new RemoteServiceMetadataImpl(userAgent,
                                    acceptLanguageHeaderValue),
                            Strings.replace(Strings.replace(
                                    Reflection.typeOf(RemoteServiceMetadata.class).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = EmptyDisposable.NO_OP_CLOSEABLE;
                }
                if (closeable != null) {
                    closeable.close();
                }
            }
            // This set differs from cachedMethods: it adds content fetch and batch fetch, and
            // leaves out cached content fetch and config fetch.
            Set selectedMethods = ArraySets.of(new RpcMethodDescriptor[]{LensServiceMethods.primaryMethod(),
                    CatalogServiceMethods.fetchMethod(), CatalogServiceMethods.listMethod(),
                    ContentServiceMethods.fetchMethod(), ContentServiceMethods.batchFetchMethod()});
            // Null entries are dropped first. Each remaining interceptor wraps the channel built
            // so far, so metricsInterceptor ends up innermost and the SelectedMethodsInterceptor
            // outermost. Reordering this array reorders the wrapping.
            for (ChannelInterceptor interceptor : (List<ChannelInterceptor>) CollectionHelpers.filterNotNullTo(
                    new ChannelInterceptor[]{metricsInterceptor, diagnosticsInterceptor,
                            rankingDataAppendingInterceptor, statusInterceptor, deadlineInterceptor,
                            cachingInterceptor, metadataInterceptor, new SelectedMethodsInterceptor(selectedMethods)},
                    new ArrayList())) {
                channel = new InterceptedChannel(channel, interceptor);
            }
            return channel;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Thread factory handed to ExecutorsHolder; the name must be non-null and the priority is
     * passed on unchanged.
     */
    public static final ThreadFactory createThreadFactory(final String name, final int priority) {
        Checks.checkNotNullParameter(name, "name");
        return new ThreadFactoryImpl(name, priority);
    }

    /**
     * Picks the event types that flush eagerly: CustomEventBuilder and
     * PrefixedMetricEvent always, and any class when isExtensionEvent is true. For
     * example, BusinessEvent with false gives false, and with true gives true.
     */
    public static final boolean shouldFlushEagerly(Class clazz, boolean isExtensionEvent) {
        Checks.checkNotNullParameter(clazz, "clazz");
        return clazz.equals(CustomEventBuilder.class)
                || clazz.equals(PrefixedMetricEvent.class)
                || isExtensionEvent;
    }

    /**
     * Only UNAUTHENTICATED and PERMISSION_DENIED produce an error, built from the app id and
     * application token in userAgent's applicationInfo. Every other status, including OK, is
     * ignored. Unit2 is returned so the method fits the status callback's function type.
     */
    public static final Unit2 onCallStatus(Consumer consumer, UserAgent userAgent, CallStatus status) {
        Checks.checkNotNullParameter(status, "status");
        StatusCode code = status.code;
        if (code == CallStatus.UNAUTHENTICATED.code || code == CallStatus.PERMISSION_DENIED.code) {
            ApplicationInfo info = userAgent.applicationInfo;
            consumer.accept(new UnauthorizedApplicationException("", info.appId, info.applicationToken));
        }
        return Unit2.INSTANCE;
    }

    /**
     * Logging callback passed to ExecutorsHolder; it returns Unit2 to fit that function type.
     */
    public static final Unit2 logMessage(final String tag, final String message) {
        Checks.checkNotNullParameter(tag, "tag");
        Checks.checkNotNullParameter(message, "message");
        LogHelper.LOGGER.info(tag, message);
        return Unit2.INSTANCE;
    }

    /**
     * Creates the session's executors with the logging and thread-factory callbacks above,
     * installs a non-throwing rejection handler on both pools, and offers them to extensions as
     * SessionExecutors.
     */
    public static final ExecutorsHolder provideExecutors(
            Extension.Registry extensionRegistry
    ) {
        try {
            ExecutorsHolder executorsHolder = new ExecutorsHolder(
                    (tag, message) -> logMessage((String) tag, (String) message),
                    (name, priority) -> createThreadFactory((String) name, ((Integer) priority).intValue()));
            // Both pools share one handler, so a rejected task is dropped with a warning instead
            // of raising RejectedExecutionException at the caller.
            RejectedExecutionHandler handler = DefaultSessionModule::ignoreRejectedExecution;
            ((ThreadPoolExecutor) executorsHolder.transportExecutor.getValue()).setRejectedExecutionHandler(handler);
            ((ScheduledThreadPoolExecutor) executorsHolder.computationExecutor.getValue())
                    .setRejectedExecutionHandler(handler);
            if (extensionRegistry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The registration is closed right after extend and not kept until session
                    // close.
                    closeable = extensionRegistry.extend((SessionExecutors) new SessionExecutorsImpl(executorsHolder),
                            Strings.replace(Strings.replace(
                                    Reflection.typeOf(SessionExecutors.class).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = EmptyDisposable.NO_OP_CLOSEABLE;
                }
                if (closeable != null) {
                    closeable.close();
                }
            }
            return executorsHolder;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The rejected runnable is never run or retried; only the executor's text appears in the
     * warning.
     */
    public static final void ignoreRejectedExecution(final Runnable runnable, final ThreadPoolExecutor executor) {
        LogHelper.LOGGER.warn("DefaultSession", "Ignored RejectedExecutionException for " + executor);
    }

    /**
     * Generates a fresh id for each call and shares it with extensions as SessionMetadata together
     * with the app id.
     */
    public static final String sessionId(ApplicationInfo applicationInfo, Extension.Registry registry) {
        try {
            Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
            Random random = RandomHolder.random;
            // The UUID constructor takes both halves straight from the shared random source
            // without setting version bits, so the id is 128 random bits in the 36-character UUID
            // text form.
            String id = new UUID(random.nextLong(), random.nextLong()).toString();
            Checks.checkNotNullExpressionValue(id, "toString(...)");
            if (registry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    closeable = registry.extend((SessionMetadata) new SessionMetadataImpl(id, applicationInfo.appId),
                            Strings.replace(Strings.replace(
                                    Reflection.typeOf(SessionMetadata.class).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = EmptyDisposable.NO_OP_CLOSEABLE;
                }
                // As with the executors, this registration is closed at once after extend.
                if (closeable != null) {
                    closeable.close();
                }
            }
            return id;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the caller's stub only when options and stub exist and the stub is still attached to
     * a parent, since ViewStub inflation needs a parent. A detached stub is logged and treated as
     * absent.
     */
    public static final ViewStub externalViewStub(AtomicReference reference) {
        ExternalOptions options = (ExternalOptions) reference.get();
        if (options != null) {
            ViewStub viewStub = options.viewStub;
            if (viewStub != null) {
                if (viewStub.getParent() != null) {
                    return viewStub;
                }
                LogHelper.LOGGER.warn("DefaultSession",
                        "Expected ViewStub [" + viewStub + "] to have a non-null parent view!");
            }
        }
        return null;
    }

    /**
     * Inflates a TextureView preview into a container taken from each composite view, only when
     * options exist and ask for preview inflation. Otherwise it returns EmptyMaybe and the
     * composite view is not used.
     */
    public static final Observable2 previewView(AtomicReference externalOptions, Consumer3 asyncLayoutInflaterFactory,
            Observable2 compositeView) {
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        Checks.checkNotNullParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        Checks.checkNotNullParameter(compositeView, "compositeView");
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        // Options are read once, when this provider runs. A later change to the reference does not
        // switch an empty result to an inflated one.
        if (options != null && options.inflatePreview) {
            Observable2 previewContainer = compositeView.map(PreviewContainerMapper.INSTANCE);
            int previewLayout = R.layout.camera_kit_preview;
            return previewContainer.compose(new LayoutInflationTransformer(previewLayout, TextureView.class,
                    asyncLayoutInflaterFactory, true, false)).replayLatest().refCount();
        }
        return EmptyMaybe.EMPTY;
    }

    /**
     * Builds the session's single error consumer. Every error is reported as metrics, unauthorized
     * errors also close the session, and the caller's handler, if any, sees the error last.
     */
    public static final Consumer errorHandler(AtomicReference externalOptions, Session session,
            MetricEventReporter operationalMetricEventReporter, MetricEventReporter businessMetricEventReporter,
            Disposer disposeOnClose) {
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        Checks.checkNotNullParameter(session, "session");
        Checks.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        ErrorMetricsConsumer metricErrorConsumer =
                new ErrorMetricsConsumer(operationalMetricEventReporter, businessMetricEventReporter);
        Consumer sessionCloser = (Consumer<Throwable>) error -> closeOnUnauthorized(session, error);
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        DisposableConsumer disposableConsumer = null;
        Consumer externalHandler;
        if (options != null) {
            externalHandler = options.errorHandler;
        } else {
            externalHandler = null;
        }
        // An external handler that is a DisposableConsumer is disposed with the session; any other
        // handler is only called.
        if (externalHandler instanceof DisposableConsumer) {
            disposableConsumer = (DisposableConsumer) externalHandler;
        }
        if (disposableConsumer != null) {
            disposeOnClose.add(Disposables.from(disposableConsumer));
        }
        // Consumers run in array order: metrics first, then session close, then the external
        // handler, or the no-op ignoreError when none was set.
        return Consumers.compose(new Consumer[]{metricErrorConsumer, sessionCloser,
                externalHandler == null ? (Consumer<Throwable>) DefaultSessionModule::ignoreError : externalHandler});
    }

    /**
     * Only UnauthorizedApplicationException closes the session. Any other error leaves it open.
     */
    public static final void closeOnUnauthorized(Session session, Throwable error) {
        if (error instanceof UnauthorizedApplicationException) {
            session.close();
        }
    }

    public static final void ignoreError(Throwable error) {}

    /**
     * Registers an action that schedules the shutdown when the disposer runs, and returns the same
     * channel for chaining.
     */
    public static final ManagedServiceChannel shutdownOnClose(ManagedServiceChannel channel, Disposer disposer,
            Scheduler scheduler) {
        SchedulerContext context = scheduler;
        Action action = () -> scheduleShutdown(context, channel);
        Checks.checkNotNullParameter(action, "action");
        disposer.add(new ActionDisposable(action));
        return channel;
    }

    /**
     * Runs on the labelled scheduler's executor when the session is disposed, and delays the
     * shutdown rather than shutting down inline.
     */
    public static final Unit2 scheduleShutdown(SchedulerContext context, ManagedServiceChannel channel) {
        TaskScheduler executor = ((Scheduler) context).executor;
        Runnable runnable = () -> shutdownChannel(channel);
        TimeUnit unit = TimeUnit.SECONDS;
        Checks.checkNotNullParameter(executor, "<this>");
        Checks.checkNotNullParameter(runnable, "runnable");
        Checks.checkNotNullParameter(unit, "unit");
        // The task is wrapped with this slot, and the handle from schedule is stored in the slot's
        // reference before finish is called on it.
        DisposableSlot slot = new DisposableSlot();
        // the channel is shut down 7 seconds after the session is disposed
        Disposable handle = executor.schedule(TaskWrapping.wrap(runnable, null, slot), 7L, unit);
        DisposableHelper2.set(slot, handle);
        TaskWrapping.finish(null, slot);
        return Unit2.INSTANCE;
    }

    public static final void shutdownChannel(ManagedServiceChannel channel) {
        channel.shutdown();
    }

    /**
     * Chooses a token provider and builds the AuthTokenHolder around it. A provider supplied by an
     * extension is used when present, otherwise a default one keyed only by the app id.
     */
    public static final AuthTokenHolder provideAuthTokenHolder(
            ChannelProvider channel,
            NoNetworkTransformer noNetworkTransformerProvider,
            SchedulersHolder schedulersProvider,
            Extension.Registry extensionRegistry,
            ApplicationInfo applicationInfo,
            Disposer disposeOnClose
    ) {
        try {
            Checks.checkNotNullParameter(channel, "channel");
            Checks.checkNotNullParameter(noNetworkTransformerProvider, "noNetworkTransformerProvider");
            Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Checks.checkNotNullParameter(applicationInfo, "applicationInfo");
            Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");

            AuthTokenProvider authTokenProviderInstance = null;
            if (extensionRegistry != null) {
                Closeable closeable;
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The holder is registered under the key for Consumer<AuthTokenProvider>,
                    // built by hand from a TypeDescriptor with one invariant type argument instead
                    // of a single class.
                    ValueHolder valueHolder = new ValueHolder();
                    TypeDescriptor authTokenProviderType = Reflection.typeOf(AuthTokenProvider.class);
                    TypeArgument typeArgument = new TypeArgument(TypeVariance.INVARIANT, authTokenProviderType);
                    ClassReference consumerClass = new ClassReference(Consumer.class);
                    List typeArguments = Collections.singletonList(typeArgument);
                    closeable = extensionRegistry.extend(valueHolder,
                            Strings.replace(Strings.replace(
                                    new TypeDescriptor(consumerClass, typeArguments).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = EmptyDisposable.NO_OP_CLOSEABLE;
                }
                if (closeable != null) {
                    // close runs before the registration is inspected. A provider is taken only
                    // when the closeable is an Extension.Point whose value is a ValueHolder
                    // wrapping an AuthTokenProvider; any other shape, including the fallback,
                    // leaves the default path.
                    closeable.close();
                    Extension.Point point;
                    if (closeable instanceof Extension.Point) {
                        point = (Extension.Point) closeable;
                    } else {
                        point = null;
                    }
                    if (point != null) {
                        Object value = point.getValue();
                        ValueHolder valueHolder;
                        if (value instanceof ValueHolder) {
                            valueHolder = (ValueHolder) value;
                        } else {
                            valueHolder = null;
                        }
                        Object wrappedAuthToken;
                        if (valueHolder != null) {
                            wrappedAuthToken = valueHolder.value;
                        } else {
                            wrappedAuthToken = null;
                        }
                        if ((wrappedAuthToken != null) && (wrappedAuthToken instanceof AuthTokenProvider)) {
                            authTokenProviderInstance = (AuthTokenProvider) wrappedAuthToken;
                        }
                    }
                }
            }

            TokenProvider tokenProvider;
            // An extension's provider is combined with the app id and the disposer;
            // DefaultTokenProvider gets the app id alone.
            if (authTokenProviderInstance != null) {
                AuthorizedTokenProvider authorizedTokenProvider = new AuthorizedTokenProvider(
                        authTokenProviderInstance, applicationInfo.appId, disposeOnClose);
                tokenProvider = authorizedTokenProvider;
            } else {
                DefaultTokenProvider defaultTokenProvider = new DefaultTokenProvider(applicationInfo.appId);
                tokenProvider = defaultTokenProvider;
            }
            Label label = new Label("DefaultSession.Module#extensionBusinessMetricEventPublisher");
            Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
            // The holder uses the extension-business metric type, a wrapped channel, a labelled
            // scheduler and the no-network transformer.
            return new AuthTokenHolder(
                    BusinessMetricTypes.EXTENSION_BUSINESS,
                    new ChannelWrapper(channel),
                    scheduler,
                    noNetworkTransformerProvider,
                    tokenProvider
            );
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Configures and starts the session's event aggregator. It registers one buffer per event
     * type, merges the flush signals, starts the aggregator's flush and publish completion, and
     * exposes the extension metric sinks through the registry.
     */
    public static final EventAggregator provideEventAggregator(
            Session session,
            Context context,
            MetricEventPublisher operationalMetricEventPublisher,
            MetricEventPublisher businessMetricEventPublisher,
            MetricEventPublisher extensionBusinessMetricEventPublisher,
            MetricEventPublisher extensionOperationalMetricEventPublisher,
            MetricEventPublisher diagnosticsRecordEventPublisher,
            Observable2 diagnosticsRecordDumpSignal,
            Observable2 appInBackground,
            Observable2 publishingIntervalSignal,
            Disposer disposeOnClose,
            Extension.Registry extensionRegistry
    ) {
        Checks.checkNotNullParameter(session, "session");
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(operationalMetricEventPublisher, "operationalMetricEventPublisher");
        Checks.checkNotNullParameter(businessMetricEventPublisher, "businessMetricEventPublisher");
        Checks.checkNotNullParameter(extensionBusinessMetricEventPublisher, "extensionBusinessMetricEventPublisher");
        Checks.checkNotNullParameter(extensionOperationalMetricEventPublisher,
                "extensionOperationalMetricEventPublisher");
        Checks.checkNotNullParameter(diagnosticsRecordDumpSignal, "diagnosticsRecordDumpSignal");
        Checks.checkNotNullParameter(appInBackground, "appInBackground");
        Checks.checkNotNullParameter(publishingIntervalSignal, "publishingIntervalSignal");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        // createConfig supplies the base config. The metrics file is resolved lazily through
        // provideMetricsFile instead of when this method runs.
        StateMonitorConfig parentConfig = ParentConfigFactory.createConfig(session);
        parentConfig.storageDirectory = () -> provideMetricsFile(context);
        TimeUnit hours = TimeUnit.HOURS;
        TimeUnit days = TimeUnit.DAYS;
        ArrayList operationalPolicies = new ArrayList<>();
        // Each buffer holds a time window followed by its publisher: operational 1 hour, business
        // 10 days, extension business 10 days, extension operational 1 day, and diagnostics 12
        // hours.
        operationalPolicies.add(new TimeWindowPolicy(1L, hours));
        operationalPolicies.add(operationalMetricEventPublisher);
        // The four main types all pass 2097152 (2 × 1024 × 1024) as the last argument, while
        // diagnostics pass Long.MAX_VALUE; the count before it differs per type: 50, 1, 10 and 5.
        parentConfig = parentConfig.register(CustomEventBuilder.class, "operational", OperationalTransformer.INSTANCE,
                new EventBuffer(operationalPolicies), 50, 2097152L);
        ArrayList businessPolicies = new ArrayList<>();
        businessPolicies.add(new TimeWindowPolicy(10L, days));
        businessPolicies.add(businessMetricEventPublisher);
        parentConfig = parentConfig.register(BusinessEvent.class, "business", BusinessTransformer.INSTANCE,
                new EventBuffer(businessPolicies), 1, 2097152L);
        ArrayList extensionBusinessPolicies = new ArrayList<>();
        extensionBusinessPolicies.add(new TimeWindowPolicy(10L, days));
        extensionBusinessPolicies.add(extensionBusinessMetricEventPublisher);
        parentConfig = parentConfig.register(ExtensionBusinessMetricEvent.class, "extension-business",
                ExtensionBusinessTransformer.INSTANCE, new EventBuffer(extensionBusinessPolicies), 10, 2097152L);
        ArrayList extensionOperationalPolicies = new ArrayList<>();
        extensionOperationalPolicies.add(new TimeWindowPolicy(1L, days));
        extensionOperationalPolicies.add(extensionOperationalMetricEventPublisher);
        parentConfig = parentConfig.register(PrefixedMetricEvent.class, "extension-operational",
                ExtensionOperationalTransformer.INSTANCE, new EventBuffer(extensionOperationalPolicies), 5,
                2097152L);

        // Diagnostics get a buffer only when a diagnostics publisher was given.
        if (diagnosticsRecordEventPublisher != null) {
            ArrayList diagnosticsPolicies = new ArrayList<>();
            diagnosticsPolicies.add(new TimeWindowPolicy(12L, hours));
            diagnosticsPolicies.add(diagnosticsRecordEventPublisher);
            parentConfig.register(DiagnosticsEvent.class, "diagnostics", DiagnosticsTransformer.INSTANCE,
                    new EventBuffer(diagnosticsPolicies), 1, Long.MAX_VALUE);
        }
        // An emission on any of the app-in-background, diagnostics-dump or publishing-interval
        // streams acts as a flush signal.
        Observable2 flushSignal = Observable2.merge(appInBackground, diagnosticsRecordDumpSignal, publishingIntervalSignal);
        IntMarker transformer = (clazz, isExtensionEvent) ->
                shouldFlushEagerly((Class) clazz, ((Boolean) isExtensionEvent).booleanValue());

        Checks.checkNotNullParameter(transformer, "transformer");
        parentConfig.flushSignal = flushSignal;
        parentConfig.transformer = transformer;
        // Only storage, flush signal, transformer and the registrations are set in this method, so
        // batchDelay, batchTimeout and sourceHandle must come from createConfig; each requireSet
        // checks them before the aggregator is constructed.
        ProvisionChecks.requireSet(Map.class, parentConfig.configurations);
        ProvisionChecks.requireSet(Long.class, parentConfig.batchDelay);
        ProvisionChecks.requireSet(Long.class, parentConfig.batchTimeout);
        ProvisionChecks.requireSet(SourceHandle.class, parentConfig.sourceHandle);
        EventAggregator eventAggregator = new EventAggregator(parentConfig.sourceHandle, parentConfig.flushSignal,
                parentConfig.transformer, parentConfig.storageDirectory, parentConfig.configurations,
                parentConfig.batchDelay, parentConfig.batchTimeout);
        SchedulersHolder aggregatorSchedulers = (SchedulersHolder) ProvisionChecks.checkNotNull(
                (SchedulersHolder) ((AggregatorComponent) eventAggregator.component).schedulers.get());
        Label label = new Label("EventAggregator#close");
        Scheduler scheduler = new Scheduler(label, aggregatorSchedulers.executors);
        // The flush trigger runs on the aggregator's own executor and stops at its close signal.
        // Merged with publishCompletion, it is subscribed once, and setOnce stores the observer in
        // the aggregator's disposables.
        ObservableFactory triggeredFlush = eventAggregator.flushTrigger.subscribeOn(scheduler.executor)
                .takeUntil((ObservableFactory) eventAggregator.closeSignal.get());
        DisposableSlot disposables = eventAggregator.disposables;
        ObservableFactory completion = ObservableFactory.merge(java.util.Arrays.asList(
                new ObservableFactory[]{(ObservableFactory) eventAggregator.publishCompletion.get(), triggeredFlush}));
        CompletionObserver observer = new CompletionObserver();
        completion.subscribe(observer);
        DisposableHelper2.setOnce(disposables, observer);
        // Extensions reach extension business events through a binary source over the
        // ExtensionBusinessMetricEvent sink, and the registration lasts until session close.
        if (extensionRegistry != null) {
            Closeable closeable;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                AggregatedEventSink extensionBusinessSink = eventAggregator.getSink(ExtensionBusinessMetricEvent.class);
                closeable = extensionRegistry.extend(
                        new ExtensionBusinessMetricBinaryEventSource(
                                new ExtensionBusinessEventSink(extensionBusinessSink)),
                        Strings.replace(Strings.replace(
                                Reflection.typeOf(ExtensionBusinessMetricBinaryEventSource.class).toString(),
                                " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                closeable = EmptyDisposable.NO_OP_CLOSEABLE;
            }
            if (closeable != null) {
                disposeOnClose.add(Disposables.from(closeable));
            }
        }
        // Operational extension events are offered as a factory backed by the
        // PrefixedMetricEvent sink, not as a single source.
        if (extensionRegistry != null) {
            Closeable closeable;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                closeable = extensionRegistry.extend(
                        (ExtensionOperationalMetricBinaryEventSource.Factory) new ExtensionMetricSourceFactory(
                                eventAggregator.getSink(PrefixedMetricEvent.class)),
                        Strings.replace(Strings.replace(
                                Reflection.typeOf(ExtensionOperationalMetricBinaryEventSource.Factory.class)
                                        .toString(),
                                " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                closeable = EmptyDisposable.NO_OP_CLOSEABLE;
            }
            if (closeable != null) {
                disposeOnClose.add(Disposables.from(closeable));
            }
        }
        return eventAggregator;
    }

    /**
     * The returned Action rereads the request id on every call instead of capturing the value
     * once.
     */
    public static final Action rankingRequestIdProvider(RankingData rankingDataAppendingInterceptor) {
        Checks.checkNotNullParameter(rankingDataAppendingInterceptor, "rankingDataAppendingInterceptor");
        return () -> currentRankingRequestId(rankingDataAppendingInterceptor);
    }

    /**
     * Only one AtomicLong is created per factory, so every reporter the factory makes shares a
     * single sequence starting at 1.
     */
    public static final ReporterFactory businessMetricReporterFactory(String sessionId, UserAgent userAgent,
            OptInVendorId optInAppVendorUuid, MetricEventReporter businessMetricWrapperEventReporter,
            Action networkTransportProvider, Action rankingRequestIdProvider, Disposer disposeOnClose) {
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(userAgent, "userAgent");
        Checks.checkNotNullParameter(optInAppVendorUuid, "optInAppVendorUuid");
        Checks.checkNotNullParameter(businessMetricWrapperEventReporter, "businessMetricWrapperEventReporter");
        Checks.checkNotNullParameter(networkTransportProvider, "networkTransportProvider");
        Checks.checkNotNullParameter(rankingRequestIdProvider, "rankingRequestIdProvider");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        AtomicLong sequence = new AtomicLong(1L);
        return new ReporterFactory(optInAppVendorUuid, disposeOnClose,
                sink -> createBusinessMetricReporter(sessionId, userAgent, businessMetricWrapperEventReporter,
                        networkTransportProvider, rankingRequestIdProvider, sequence, (UserIdProvider) sink));
    }

    /**
     * Each reporter gets the session id, user agent, wrapped reporter, transport and ranking id
     * providers, an offset supplier that always returns 0, and the factory's shared sequence.
     */
    public static final MetricEventReporter createBusinessMetricReporter(String sessionId, UserAgent userAgent,
            MetricEventReporter wrappedReporter, Action networkTransportProvider, Action rankingRequestIdProvider,
            AtomicLong sequence, UserIdProvider it) {
        Checks.checkNotNullParameter(it, "it");
        return new ProtoMetricEventReporter(sessionId, userAgent, it, wrappedReporter,
                DefaultSessionModule::initialOffset, () -> nextSequenceNumber(sequence), networkTransportProvider,
                rankingRequestIdProvider);
    }

    public static final int initialOffset() {
        return 0;
    }

    /**
     * getAndIncrement returns the value and then advances it atomically. Starting at 1, three
     * events from any reporters get 1, 2 and 3, even across threads.
     */
    public static final long nextSequenceNumber(AtomicLong sequence) {
        return sequence.getAndIncrement();
    }

    public static final File provideCofCacheDir(Context context) {
        return new File(context.getCacheDir(), COF_CACHE_DIR);
    }

    /**
     * Tracks session details in the session file on a labelled scheduler. Every update the writer
     * produces is reported to the business reporter through reportSessionDetails.
     */
    public static final SessionDetailsWriter provideSessionTracker(
            Context context,
            JsonSerializer jsonSerializer,
            MetricEventReporter businessMetricEventReporter,
            SchedulersHolder schedulersProvider
    ) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(jsonSerializer, "jsonSerializer");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Clock calendar = Clock.DEFAULT;
        Label label = new Label("DefaultSession.Module#sessionTracker");
        Scheduler scheduler = new Scheduler(label, schedulersProvider.executors);
        return new SessionDetailsWriter(
                () -> provideSessionFile(context),
                (given0, given1) -> reportSessionDetails(businessMetricEventReporter, (Unit2) given0,
                        (SessionDetailsSnapshot) given1),
                calendar,
                jsonSerializer,
                scheduler
        );
    }

    /**
     * The first argument is only null-checked. Each details update becomes one SessionNumbersReport
     * at the update's time: the session's number within its day is both its count and its daily
     * count, and the month's first session counts as a first launch. The session file counts by
     * day only, so the weekly and monthly counts stay 0.
     */
    public static final Unit2 reportSessionDetails(
            MetricEventReporter sessionMetricReporter,
            Unit2 ve,
            SessionDetailsSnapshot newDetails
    ) {
        Checks.checkNotNullParameter(ve, "<unused var>");
        Checks.checkNotNullParameter(newDetails, "newDetails");
        sessionMetricReporter.report(new SessionNumbersReport(newDetails.timestamp, newDetails.sessionId,
                newDetails.firstSessionOfTheMonth, newDetails.sessionId, 0L, 0L));
        return Unit2.INSTANCE;
    }

    /**
     * Returns a ProfilerImpl only when an extension enables profiling, and null otherwise,
     * including when there is no registry. The profiler, even a no-op one, is offered to
     * extensions until session close.
     */
    public static final ProfilerImpl provideProfiler(
            SchedulersHolder schedulersProvider,
            Disposer disposeOnClose,
            Extension.Registry extensionRegistry) {
        try {
            Checks.checkNotNullParameter(schedulersProvider, "schedulersProvider");
            Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");

            ProfilerImpl instance = null;
            if (extensionRegistry != null) {
                Closeable closeable;
                try {
                    ProfilerConfigurationImpl configuration = new ProfilerConfigurationImpl();
                    Closeable configurationCloseable;
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        configurationCloseable = extensionRegistry.extend((Profiler.Configuration) configuration,
                                Strings.replace(Strings.replace(
                                        Reflection.typeOf(Profiler.Configuration.class).toString(),
                                        " (Kotlin reflection is not available)", ""), "$", "."), null);
                    } catch (LinkageError | ClassNotFoundException e) {
                        configurationCloseable = EmptyDisposable.NO_OP_CLOSEABLE;
                    }
                    // getEnabled is read only after the configuration registration has been
                    // closed.
                    configurationCloseable.close();
                    Profiler profiler;
                    // Disabled profiling still offers NoOpProfiler to extensions but returns null.
                    // Enabled profiling builds a ProfilerImpl with its own labelled scheduler and
                    // returns it.
                    if (!configuration.getEnabled()) {
                        profiler = (Profiler) NoOpProfiler.INSTANCE;
                        instance = null;
                    } else {
                        Label label = new Label("DefaultProfiler");
                        ExecutorsHolder executors = schedulersProvider.executors;
                        Scheduler scheduler = new Scheduler(label, executors);
                        instance = new ProfilerImpl((Profiler.Configuration) configuration, disposeOnClose,
                                scheduler);
                        profiler = (Profiler) instance;
                    }
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // A link failure anywhere in this outer block substitutes ProfilerFallback.
                    // instance keeps whatever was assigned before the failure.
                    closeable = extensionRegistry.extend(profiler,
                            Strings.replace(Strings.replace(
                                    Reflection.typeOf(Profiler.class).toString(),
                                    " (Kotlin reflection is not available)", ""), "$", "."), null);
                } catch (LinkageError | ClassNotFoundException e) {
                    closeable = EmptyDisposable.NO_OP_CLOSEABLE;
                }
                if (closeable != null) {
                    disposeOnClose.add(Disposables.from(closeable));
                }
            }
            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirrors the operational reporter for BusinessEvent. It returns the plain sink without
     * a registry, and a BinaryEventReporter over an extension-facing binary source with one.
     */
    public static final MetricEventReporter provideBusinessMetricReporter(
            EventAggregator eventAggregator,
            Disposer disposeOnClose,
            Extension.Registry extensionRegistry
    ) {
        Checks.checkNotNullParameter(eventAggregator, "eventAggregator");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");

        AggregatedEventSink aggregatedEventSink = eventAggregator.getSink(BusinessEvent.class);
        MetricEventReporter metricEventReporter = aggregatedEventSink;
        if (extensionRegistry != null) {
            Closeable closeable;
            try {
                BusinessMetricBinaryEventSource binaryEventSource = new BusinessMetricBinaryEventSource();
                // As with the operational source, a link failure in the constructor above leaves
                // the plain sink as the result.
                metricEventReporter = new BinaryEventReporter((BinaryEventSource) (Object) binaryEventSource,
                        BusinessTransformer.INSTANCE, aggregatedEventSink);
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                closeable = extensionRegistry.extend(binaryEventSource,
                        Strings.replace(Strings.replace(
                                Reflection.typeOf(BusinessMetricBinaryEventSource.class).toString(),
                                " (Kotlin reflection is not available)", ""), "$", "."), null);
            } catch (LinkageError | ClassNotFoundException e) {
                closeable = EmptyDisposable.NO_OP_CLOSEABLE;
            }
            if (closeable != null) {
                disposeOnClose.add(Disposables.from(closeable));
            }
        }
        return metricEventReporter;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates unchanged.
        // The method never returns normally; its RuntimeException return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
