/*
 * Wires up a lens rendering core: createLensCore captures configuration, shared holders and a
 * frozen registry of per-component factories and disposers, and returns an Action that builds a
 * new LensCore each time it is run. Each registered factory receives that LensCore and builds one
 * component. Most are thin wrappers; the native core manager is the largest, assembled in
 * createCoreManager from configuration flags, audio, crash crumbs, URI handlers and the motion
 * tracker. Settings streams are subscribed per core and their subscriptions go into the core's
 * disposables, while the shared motion tracker is created on first use and closed through the
 * core's release disposables.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.opengl.EGLContext
import android.os.Build
import com.dalmenix.sdk.DefaultEglContextChecker
import com.dalmenix.sdk.DeviceClass
import com.dalmenix.sdk.DeviceMotionTracker
import com.dalmenix.sdk.EglContextChecker
import com.dalmenix.sdk.LSCoreManagerWrapper
import com.dalmenix.sdk.RenderDriver
import com.dalmenix.sdk.Trackers
import com.dalmenix.sdk.audio.AudioServices
import com.dalmenix.sdk.domain.CoreConfiguration
import com.dalmenix.sdk.domain.InvocationDeviceType
import com.dalmenix.sdk.domain.RecordingState
import com.dalmenix.sdk.domain.ResourcesInitMode
import com.dalmenix.sdk.exception.DalmenixOutOfMemoryException
import com.dalmenix.sdk.exception.DalmenixOutOfOpenGlMemoryException
import com.dalmenix.sdk.exception.DalmenixSdkException
import com.dalmenix.sdk.io.LensCoreResources
import com.dalmenix.sdk.listener.CryptographyDelegate
import com.dalmenix.sdk.media.DefaultVideoCodecFactory
import com.dalmenix.sdk.media.SequentialVideoStream
import com.dalmenix.sdk.media.SequentialVideoStreamFactory
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.Clock as TimeSource
import com.belrorix.camerakit.internal.ComponentHost as LensCore
import java.util.UUID
import java.util.concurrent.TimeUnit

object LensCoreFactory {
    /**
     * Everything built here outside the returned Action is shared by every LensCore that Action
     * creates: the resolution holders, the size refs, the motion-tracker ref, the cryptography
     * delegate wrapper and the component graph. The many flags are only captured here and are read
     * when the component factories run.
     */
    @JvmStatic
    fun createLensCore(context: Context, analytics: Consumer<Any>?, assetUploadManager: AssetUploadManager, coreResourceManager: CoreResourceManager, configurationRepository: ConfigurationRepository, crashCrumbReporter: CrashCrumbReporter?, mobileServicesFaceDetectorFactory: MobileServicesFaceDetectorFactory, fallbackGestureHandler: FallbackGestureHandler, uriDataHandlerFactories: Action, jsonSerializer: JsonSerializer, lensCorePaths: LensCorePaths?, nativeExceptionHandler: NativeExceptionHandler, nativeProfilingMode: NativeProfilingMode, platformTrackingAvailability: Observable2, processingDisplayRotationObservable: Observable2, defaultDisplayRotationObservable: Observable2, qualifiedSchedulers: QualifiedSchedulers, systemUiElementsPositionProvider: SystemUiElementsPositionProvider, trackingConfiguration: TrackingConfiguration, optionalCamera2Api: Int?, frameTimestampCorrectionEnabled: Boolean, deviceMotionTrackingEnabled: Boolean, audioDisabled: Boolean, installGlOnExecutor: Boolean, gestureInputEnabled: Boolean, outputTexturesCachingEnabled: Boolean, lazyResourcesInit: Boolean, keepTrackersOnNewLenses: Boolean): Action {
        val primaryTimeSource: TimeSource = TimeSource.DEFAULT
        val secondaryTimeSource: TimeSource = MonotonicClock.INSTANCE
        // The application context goes to the core manager, while the caller's context is kept for
        // device orientation, display rotation, the motion tracker factory and the context holder.
        val applicationContext = context.applicationContext
        val loggerFactory = LensesLoggerFactory.INSTANCE
        // Both holders start at these sizes and are later handed to ProcessingResolutionUpdater
        // and CapturedResolutionUpdater in createLensCoreInstance; the processing holder feeds the
        // motion controller and the captured holder feeds the viewport controller.
        val processingResolution = ResolutionHolder(ProcessingSize(960, 540))
        val capturedResolution = ResolutionHolder(ProcessingSize(2560, 1440))
        // Wrapped in a synchronized lazy value so that building DefaultCryptographyDelegate is deferred until
        // createCoreManager reads the value.
        val cryptographyDelegateInitializer = Action {
            LensCoreFactory.createCryptographyDelegate()
        }
        val cryptographyDelegate = LazyFactory.create(LazyMode.SYNCHRONIZED, cryptographyDelegateInitializer)
        // Observed once with FallbackDefault; the setting streams derived from it below are
        // subscribed separately for each core.
        val settings = configurationRepository.observe(FallbackDefault)
        val processingSizeRef = ValueHolder()
        val gestureSizeRef = ValueHolder()
        // Both refs point at the same cell, so the motion controller and the display rotation
        // controller are built from one shared size value.
        processingSizeRef.value = ValueCell(ProcessingSize(0, 0))
        gestureSizeRef.value = processingSizeRef.value
        // Starts empty; getMotionTracker fills it on first use and releaseMotionTracker clears it.
        // The provider is shared by the core manager (when motion tracking is enabled) and the
        // lens subscription, so both get the same tracker.
        val motionTrackerRef = ValueHolder()
        val motionTrackerFactory = DeviceMotionTrackerFactory(context, processingDisplayRotationObservable)
        val motionTrackerProvider = Action {
            LensCoreFactory.getMotionTracker(motionTrackerRef, motionTrackerFactory)
        }
        // Each entry maps a component type to a factory that receives the owning LensCore, and to
        // a disposer. LSCoreManagerWrapper is given a null disposer, so this registry does not
        // tear it down. freeze() closes the registry before its factories and disposers go to
        // ComponentGraph.
        val registry = ComponentRegistry().register(MotionController::class.java, { lensCore ->
            LensCoreFactory.createMotionController(processingResolution, processingSizeRef, lensCore as LensCore)
        }, ComponentDisposer()).register(FeedbackSink::class.java, { lensCore ->
            LensCoreFactory.createFeedbackSink(lensCore as LensCore)
        }, ComponentDisposer()).register(ViewportController::class.java, { lensCore ->
            LensCoreFactory.createViewportController(capturedResolution, lensCore as LensCore)
        }, ComponentDisposer()).register(DisplayRotationController::class.java, { lensCore ->
            LensCoreFactory.createDisplayRotationController(processingDisplayRotationObservable, defaultDisplayRotationObservable, context, fallbackGestureHandler, gestureSizeRef, gestureInputEnabled, lensCore as LensCore)
        }, ComponentDisposer()).register(AudioComponent::class.java, { lensCore ->
            LensCoreFactory.createAudioComponent(audioDisabled, lensCore as LensCore)
        }, ComponentDisposer()).register(ResourceLoader::class.java, { lensCore ->
            LensCoreFactory.createResourceLoader(coreResourceManager, optionalCamera2Api, qualifiedSchedulers, secondaryTimeSource, primaryTimeSource, lensCore as LensCore)
        }, ComponentDisposer()).register(LSCoreManagerWrapper::class.java, { lensCore ->
            LensCoreFactory.createCoreManager(applicationContext, configurationRepository, lazyResourcesInit, mobileServicesFaceDetectorFactory, loggerFactory, lensCorePaths, coreResourceManager, outputTexturesCachingEnabled, trackingConfiguration, audioDisabled, crashCrumbReporter, cryptographyDelegate, uriDataHandlerFactories, frameTimestampCorrectionEnabled, deviceMotionTrackingEnabled, motionTrackerProvider, keepTrackersOnNewLenses, analytics, context, nativeExceptionHandler, lensCore as LensCore)
        }, null).register(CoreBridge::class.java, { lensCore ->
            LensCoreFactory.createCoreBridge(coreResourceManager, assetUploadManager, lensCore as LensCore)
        }, ComponentDisposer()).register(LensStateHandler::class.java, { lensCore ->
            LensCoreFactory.createLensStateHandler(systemUiElementsPositionProvider, configurationRepository, lensCore as LensCore)
        }, ComponentDisposer()).register(CameraInputTarget::class.java, { lensCore ->
            LensCoreFactory.createCameraInputFor(lensCore as LensCore)
        }, ComponentDisposer()).register(GestureSource::class.java, { lensCore ->
            LensCoreFactory.createGestureSource(lensCore as LensCore)
        }, ComponentDisposer()).register(TextInputProcessor::class.java, { lensCore ->
            LensCoreFactory.createTextInputProcessor(qualifiedSchedulers, jsonSerializer, lensCore as LensCore)
        }, ComponentDisposer()).register(LensInstrumentation::class.java, { lensCore ->
            LensCoreFactory.createLensInstrumentation(primaryTimeSource, loggerFactory, lensCore as LensCore)
        }, ComponentDisposer()).register(CameraInput::class.java, { lensCore ->
            LensCoreFactory.createCameraInput(lensCore as LensCore)
        }, ComponentDisposer()).register(LensSubscription::class.java, { lensCore ->
            LensCoreFactory.createLensSubscription(motionTrackerProvider, coreResourceManager, platformTrackingAvailability, qualifiedSchedulers, lensCore as LensCore)
        }, ComponentDisposer()).register(TrackingSource::class.java, { lensCore ->
            LensCoreFactory.createTrackingSource(lensCore as LensCore)
        }, ComponentDisposer()).register(LensCacheHandler::class.java, { lensCore ->
            LensCoreFactory.createLensCacheHandler(coreResourceManager, lensCore as LensCore)
        }, ComponentDisposer()).register(ContextHolder::class.java, { lensCore ->
            LensCoreFactory.createContextHolder(context, lensCore as LensCore)
        }, ComponentDisposer()).freeze()
        // Built once, so every core from the returned Action uses the same factories and
        // disposers.
        val componentGraph = ComponentGraph(registry.factories, registry.interceptors)
        // These setting streams are only defined here. deviceClass turns the integer setting into
        // a device class through DeviceClassMapper, and nothing listens until
        // createLensCoreInstance subscribes for a specific core.
        val nativeLogsEnabled = settings.booleanSetting(ConfigurationKey.NATIVE_LOGS_ENABLED)
        val nativeLoggingEnabled: Observable2 = SettingStream(nativeLogsEnabled)
        val imageResolution = settings.longSetting(ConfigurationKey.PROCESSING_IMAGE_RESOLUTION)
        val capturedImageResolution = settings.longSetting(ConfigurationKey.PROCESSING_CAPTURED_IMAGE_RESOLUTION)
        val deviceClass = settings.intSetting(ConfigurationKey.FEATURE_GATING_DEVICE_CLASS).map(DeviceClassMapper)
        val gpuIndex = settings.intSetting(ConfigurationKey.FEATURE_GATING_GPU_INDEX)
        // Each run builds a fresh LensCore with its own settings subscriptions on top of the
        // shared graph and holders.
        return Action {
            LensCoreFactory.createLensCoreInstance(componentGraph, primaryTimeSource, nativeExceptionHandler, qualifiedSchedulers, installGlOnExecutor, nativeLoggingEnabled, imageResolution, capturedImageResolution, deviceClass, gpuIndex, loggerFactory, processingResolution, capturedResolution, motionTrackerRef)
        }
    }
    @JvmStatic
    fun createCameraInput(lensCore: LensCore): CameraInput {
        return DefaultCameraInput(lensCore)
    }
    @JvmStatic
    fun createTrackingSource(lensCore: LensCore): TrackingSource {
        return DefaultTrackingSource(lensCore)
    }
    @JvmStatic
    fun createResourceLoader(coreResourceManager: CoreResourceManager, optionalCamera2Api: Int?, qualifiedSchedulers: QualifiedSchedulers, secondaryTimeSource: TimeSource, primaryTimeSource: TimeSource, lensCore: LensCore): ResourceLoader {
        return DefaultResourceLoader(coreResourceManager, optionalCamera2Api, qualifiedSchedulers, secondaryTimeSource, primaryTimeSource, lensCore)
    }
    @JvmStatic
    fun createMotionController(processingResolution: ResolutionHolder, processingSizeRef: ValueHolder, lensCore: LensCore): MotionController {
        return DefaultMotionController(lensCore, processingResolution, processingSizeRef.value as SizeSource?)
    }
    @JvmStatic
    fun createFeedbackSink(lensCore: LensCore): FeedbackSink {
        return DefaultFeedbackSink(lensCore)
    }
    /**
     * With audio disabled, every core gets the one shared DisabledAudioComponent, matching the
     * NoOpAudioPlaybackService that createCoreManager installs in the same case.
     */
    @JvmStatic
    fun createAudioComponent(audioDisabled: Boolean, lensCore: LensCore): AudioComponent {
        return if (audioDisabled) DisabledAudioComponent else DefaultAudioComponent(lensCore)
    }
    @JvmStatic
    fun createViewportController(capturedResolution: ResolutionHolder, lensCore: LensCore): ViewportController {
        return DefaultViewportController(capturedResolution, lensCore)
    }
    @JvmStatic
    fun createGestureSource(it: LensCore): GestureSource {
        return DefaultGestureSource(it)
    }
    /**
     * Builds and configures the native core manager for one LensCore. Side effects run in this
     * order: the resource manager is started, the wrapper is built from the finished
     * configuration, its setters run, recent crash crumbs are reported, URI handlers are created
     * for this core, and any render driver from the configuration is started. It reads
     * lensCore.textInputProcessor, so that component must be resolvable from the same core.
     */
    @JvmStatic
    fun createCoreManager(context: Context, configurationRepository: ConfigurationRepository, lazyResourcesInit: Boolean, mobileServicesFaceDetectorFactory: MobileServicesFaceDetectorFactory, loggerFactory: LensesLoggerFactory, lensCorePaths: LensCorePaths?, coreResourceManager: CoreResourceManager, outputTexturesCachingEnabled: Boolean, trackingConfiguration: TrackingConfiguration, audioDisabled: Boolean, crashCrumbReporter: CrashCrumbReporter?, cryptographyDelegate: Lazy2, uriDataHandlerFactories: Action, frameTimestampCorrectionEnabled: Boolean, deviceMotionTrackingEnabled: Boolean, motionTrackerProvider: Action, keepTrackersOnNewLenses: Boolean, analytics: Consumer<Any>?, originalContext: Context, nativeExceptionHandler: NativeExceptionHandler, lensCore: LensCore): LSCoreManagerWrapper {
        val resolver = LensCoreResources.getResolver()
        // Tone mapping is only read from configuration on API 31 and above; on older devices it is
        // always off.
        val hdrToSdrToneMappingEnabled = if (Build.VERSION.SDK_INT >= 31) configurationRepository.read().getBoolean(ConfigurationKey.LENSES_ENABLE_HDR_TO_SDR_TONE_MAPPING) else false
        val videoDecoderFactory = ResolverVideoDecoderFactory(context, resolver, hdrToSdrToneMappingEnabled)
        val resourceVideoAccessor = ResourceVideoAccessor(context.resources)
        val factory = SequentialVideoStreamFactory { source -> createVideoStream(source) }
        // The configuration provider adapter and the external face detector factory both read
        // configurationRepository, so the native core sees the same settings as the rest of this
        // code.
        val configurationBuilder = CoreConfiguration.CoreConfigurationBuilder(context).setResourcesInitMode(if (lazyResourcesInit) ResourcesInitMode.Lazy else ResourcesInitMode.Prefetch).setDisableTracking(false).setExternalFaceDetectorFactory(ExternalFaceDetectorFactory(mobileServicesFaceDetectorFactory, configurationRepository)).setInstrumentationDelegatesFactory(loggerFactory).setVideoCodecFactory(DefaultVideoCodecFactory(resourceVideoAccessor, videoDecoderFactory, factory)).setConfigurationProvider(ConfigurationProviderAdapter(configurationRepository)).setInvocationDeviceType(InvocationDeviceType.ANDROID)
        // The three paths are only set when paths are supplied; otherwise the builder keeps its
        // own defaults.
        if (lensCorePaths != null) {
            configurationBuilder.setDocumentsPath(lensCorePaths.documentsPath).setCachePath(lensCorePaths.cachePath).setUserDataPath(lensCorePaths.userDataPath)
        }
        // read() takes a snapshot, so the EGL checker is installed only if the flag is on when
        // this manager is built; later changes do not add or remove it.
        if (configurationRepository.read().getBoolean(ConfigurationKey.LENSES_EGL_CONTEXT_CHECK_ENABLED)) {
            configurationBuilder.setEglContextCheckerFactory { eglContext -> createEglChecker(eglContext) }
        }
        // The resource manager must be a DefaultCoreResourceManager or this cast throws. It is
        // started before the configuration is built, and its subscription joins the core's
        // disposables so that disposing the core stops it.
        lensCore.disposables.add((coreResourceManager as DefaultCoreResourceManager).start())
        val coreConfiguration = configurationBuilder.build()
        val coreManager = LSCoreManagerWrapper(context, coreConfiguration)
        coreManager.printOpenGLVersion()
        coreManager.setShouldCatchNativeExceptions(true)
        coreManager.enableOutputTexturesCaching(outputTexturesCachingEnabled)
        coreManager.setAsyncTrackingMode(trackingConfiguration.asyncTrackingMode)
        coreManager.setInitialisationAsync(trackingConfiguration.initialisationAsync)
        coreManager.setUseTimestampAsCurrentTime(trackingConfiguration.useTimestampAsCurrentTime)
        coreManager.setIsPostCapture(trackingConfiguration.isPostCapture)
        coreManager.setIsTranscodingVideo(trackingConfiguration.isTranscodingVideo)
        if (trackingConfiguration.deviceOrientationTrackingEnabled) {
            coreManager.setDeviceOrientationProvider(Trackers.deviceOrientationProvider(originalContext))
        }
        // The flag is inverted: keeping the output alpha means the core is told not to clear it.
        coreManager.setClearOutputTextureAlpha(!trackingConfiguration.keepOutputTextureAlpha)
        coreManager.setNativeExceptionListener { dalmenixSdkException -> LensCoreFactory.reportNativeException(nativeExceptionHandler, dalmenixSdkException) }
        // Starts at HIGH_END. Values of the device-class setting are later passed to
        // DeviceClassUpdater, which createLensCoreInstance subscribes for this core.
        coreManager.setDeviceClass(DeviceClass.HIGH_END)
        // Post-capture processing runs in PHOTO state; live camera use runs in PREVIEW.
        coreManager.setRecordingState(if (trackingConfiguration.isPostCapture) RecordingState.PHOTO else RecordingState.PREVIEW)
        // Both paths install a playback service, so the core always has one; the real service
        // loads audio files through the resources resolver.
        if (audioDisabled) {
            coreManager.setScenariumAudioPlaybackService(NoOpAudioPlaybackService.INSTANCE)
        } else {
            val audioResolver = LensCoreResources.getResolver()
            coreManager.setScenariumAudioPlaybackService(AudioServices.scenariumPlaybackService(audioResolver, AudioFileLoader(context, audioResolver)))
        }
        // For each recent crumb, one count metric and one event are reported. For example, a crumb
        // with an empty active id and upcoming id "abc" yields lens.flag_still_set with value 1
        // and an event with ids null and "abc", both carrying the same timestamp.
        if (crashCrumbReporter != null) {
            for (crashCrumb in coreManager.pickRecentCrashCrumbs()) {
                // An empty or "<null>" lens id means that no lens was set.
                val activeLensId = crashCrumb.activeLensId
                val activeLens: OptionalLensId = if (activeLensId.length == 0 || activeLensId == "<null>") NoLensId else PresentLensId(activeLensId)
                val upcomingLensId = crashCrumb.upcomingLensId
                val upcomingLens: OptionalLensId = if (upcomingLensId.length == 0 || upcomingLensId == "<null>") NoLensId else PresentLensId(upcomingLensId)
                // Read once per crumb, so the metric and the event for that crumb share one
                // timestamp.
                val timestamp = crashCrumbReporter.clock.now(TimeUnit.MILLISECONDS)
                crashCrumbReporter.metricsReporter.report(CountMetric("lens.flag_still_set", timestamp, 1L))
                val eventReporter = crashCrumbReporter.eventReporter
                val activeId = if (activeLens is PresentLensId) activeLens.id else null
                val upcomingId = if (upcomingLens is PresentLensId) upcomingLens.id else null
                eventReporter.report(CrashCrumbEvent(activeId, upcomingId, timestamp))
            }
        }
        // The lazy value must hold a CryptographyDelegate; reading it here is what triggers its
        // creation.
        coreManager.setCryptographyDelegate(cryptographyDelegate.value as CryptographyDelegate)
        // The factory list is fetched on every call and each factory is applied to this core, so
        // every core gets its own handlers, kept in list order.
        val uriDataHandlers = (uriDataHandlerFactories.invoke() as Iterable<Function>).map { handlerFactory ->
            handlerFactory.apply(lensCore) as UriDataHandler
        }
        // The text input processor must be the default implementation; it is appended after the
        // URI data handlers in the composite listener.
        val textInputProcessor = lensCore.textInputProcessor as DefaultTextInputProcessor
        coreManager.setUriListener(CompositeUriListener(lensCore, uriDataHandlers + textInputProcessor))
        coreManager.setFrameTimestampCorrectionEnabled(frameTimestampCorrectionEnabled)
        if (deviceMotionTrackingEnabled) {
            // Uses the shared provider, so the tracker is created here if no earlier call made
            // one.
            coreManager.setDeviceMotionTracker(motionTrackerProvider.invoke() as DeviceMotionTracker)
        }
        // Inverted flag: keeping trackers on new lenses turns off restarting them.
        coreManager.setRestartTrackersOnNewLenses(!keepTrackersOnNewLenses)
        // Stopping is registered in the core's disposables before the driver starts, so disposing
        // the core stops a driver that this method started.
        coreConfiguration.renderDriver?.let { renderDriver ->
            lensCore.disposables.add(ActionDisposable(Action {
                LensCoreFactory.stopRenderDriver(renderDriver)
            }))
            renderDriver.start()
        }
        // An analytics listener is attached only when a consumer is given.
        if (analytics != null) {
            coreManager.setAnalyticsListener(AnalyticsEventListener(analytics))
        }
        return coreManager
    }
    @JvmStatic
    fun createVideoStream(source: String): SequentialVideoStream? {
        return null
    }
    @JvmStatic
    fun createEglChecker(eglContext: EGLContext): EglContextChecker {
        // The string is a fixed label passed to the checker together with the EGL context it
        // checks.
        return DefaultEglContextChecker("LSCoreManagerWrapper", eglContext)
    }
    @JvmStatic
    fun reportNativeException(nativeExceptionHandler: NativeExceptionHandler, dalmenixSdkException: DalmenixSdkException) {
        LogHelper.LOGGER.error("DefaultLensCore", dalmenixSdkException, String.format("%s was thrown", dalmenixSdkException.exceptionName))
        val errorMetadata = NativeErrorMetadata.extract(dalmenixSdkException)
        val nativeError = if (dalmenixSdkException is DalmenixOutOfOpenGlMemoryException) {
            NativeOutOfGlMemoryError(dalmenixSdkException, errorMetadata)
        } else if (dalmenixSdkException is DalmenixOutOfMemoryException) {
            NativeOutOfMemoryError(dalmenixSdkException, errorMetadata)
        } else {
            SdkExceptionWrapper(dalmenixSdkException, errorMetadata)
        }
        nativeExceptionHandler.handle(nativeError)
    }
    @JvmStatic
    fun stopRenderDriver(renderDriver: RenderDriver): Unit2 {
        renderDriver.stop()
        return Unit2.INSTANCE
    }
    @JvmStatic
    fun createCoreBridge(coreResourceManager: CoreResourceManager, assetUploadManager: AssetUploadManager, lensCore: LensCore): CoreBridge {
        // The bridge gets randomUuid as its identifier generator, so every call yields a fresh
        // random string.
        return DefaultCoreBridge(lensCore, coreResourceManager, LensCoreFactory::randomUuid, assetUploadManager)
    }
    @JvmStatic
    fun createLensStateHandler(systemUiElementsPositionProvider: SystemUiElementsPositionProvider, configurationRepository: ConfigurationRepository, it: LensCore): LensStateHandler {
        return DefaultLensStateHandler(systemUiElementsPositionProvider, configurationRepository, it)
    }
    @JvmStatic
    fun createCameraInputFor(it: LensCore): CameraInputTarget {
        return DefaultCameraInputTarget(it)
    }
    @JvmStatic
    fun createTextInputProcessor(qualifiedSchedulers: QualifiedSchedulers, jsonSerializer: JsonSerializer, it: LensCore): TextInputProcessor {
        return DefaultTextInputProcessor(qualifiedSchedulers, jsonSerializer)
    }
    @JvmStatic
    fun createLensInstrumentation(timeSource: TimeSource, loggerFactory: LensesLoggerFactory, it: LensCore): LensInstrumentation {
        return DefaultLensInstrumentation(timeSource, LensesLoggerFactory.logStream)
    }
    @JvmStatic
    fun createLensSubscription(motionTrackerProvider: Action, coreResourceManager: CoreResourceManager, platformTrackingAvailability: Observable2, qualifiedSchedulers: QualifiedSchedulers, lensCore: LensCore): LensSubscription {
        return DefaultLensSubscription(motionTrackerProvider, coreResourceManager, platformTrackingAvailability, qualifiedSchedulers, lensCore)
    }
    @JvmStatic
    fun createLensCacheHandler(coreResourceManager: CoreResourceManager, lensCore: LensCore): LensCacheHandler {
        return DefaultLensCacheHandler(coreResourceManager, lensCore)
    }
    @JvmStatic
    fun createContextHolder(context: Context, lensCore: LensCore): ContextHolder {
        return DefaultContextHolder(context, lensCore)
    }
    @JvmStatic
    fun createLensCoreInstance(componentGraph: ComponentGraph, timeSource: TimeSource, nativeExceptionHandler: NativeExceptionHandler, qualifiedSchedulers: QualifiedSchedulers, installGlOnExecutor: Boolean, nativeLoggingEnabled: Observable2, imageResolution: Observable2, capturedImageResolution: Observable2, deviceClass: Observable2, gpuIndex: Observable2, loggerFactory: LensesLoggerFactory, processingResolution: ResolutionHolder, capturedResolution: ResolutionHolder, motionTrackerRef: ValueHolder): LensCore {
        val lensCore = LensCore(componentGraph, timeSource, nativeExceptionHandler, qualifiedSchedulers, installGlOnExecutor)
        lensCore.disposables.add(nativeLoggingEnabled.subscribe(NativeLoggingToggler(loggerFactory), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
        lensCore.disposables.add(imageResolution.subscribe(ProcessingResolutionUpdater(processingResolution), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
        lensCore.disposables.add(capturedImageResolution.subscribe(CapturedResolutionUpdater(capturedResolution), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
        lensCore.disposables.add(deviceClass.subscribe(DeviceClassUpdater(lensCore), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
        lensCore.disposables.add(gpuIndex.subscribe(GpuIndexUpdater(lensCore), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))
        lensCore.releaseDisposables.add(ActionDisposable(Action { releaseMotionTracker(motionTrackerRef) }))
        return lensCore
    }
    @JvmStatic
    fun getMotionTracker(motionTrackerRef: ValueHolder, motionTrackerFactory: DeviceMotionTrackerFactory): DeviceMotionTracker {
        val value = motionTrackerRef.value
        if (value == null) {
            val tracker = motionTrackerFactory.create()
            motionTrackerRef.value = tracker
            return tracker
        }
        return value as DeviceMotionTracker
    }
    @JvmStatic
    fun releaseMotionTracker(motionTrackerRef: ValueHolder): Unit2 {
        (motionTrackerRef.value as DeviceMotionTracker?)?.close()
        motionTrackerRef.value = null
        return Unit2.INSTANCE
    }
    // Rotation of the processing display relative to the default one; a negative processing rotation counts as unknown.
    @JvmStatic
    fun computeDisplayRotation(defaultRotation: ValueCell, processingRotation: ValueCell): Int {
        // Example: default 90 and processing 0 give (0 - 90 + 360) % 360 = 270. With processing -1
        // the default is used, giving 0. Adding 360 keeps the result within 0..359 when both
        // inputs are in that range.
        val defaultDegrees = (defaultRotation.value as Number).toInt()
        val degrees = (processingRotation.value as Int).takeIf { rotation -> rotation >= 0 }
        return ((degrees ?: defaultDegrees) - defaultDegrees + 360) % 360
    }
    @JvmStatic
    fun createCryptographyDelegate(): DefaultCryptographyDelegate {
        return DefaultCryptographyDelegate()
    }
    @JvmStatic
    fun randomUuid(): String {
        // Two 64-bit values from the shared RandomHolder.random are used as the UUID's bits as
        // they are, and toString formats them as 8-4-4-4-12 hex groups.
        val random = RandomHolder.random
        return UUID(random.nextLong(), random.nextLong()).toString()
    }
    @JvmStatic
    fun createDisplayRotationController(processingDisplayRotationObservable: Observable2, defaultDisplayRotationObservable: Observable2, context: Context, fallbackGestureHandler: FallbackGestureHandler, gestureSizeRef: ValueHolder, gestureInputEnabled: Boolean, lensCore: LensCore): DisplayRotationController {
        // Starts at -1, so computeDisplayRotation returns 0 until the processing stream delivers a
        // rotation.
        val processingRotation = ValueCell(-1)
        // Both rotation subscriptions join the core's disposables, so they end when the core is
        // disposed.
        val subscription = processingDisplayRotationObservable.subscribe(ProcessingRotationUpdater(processingRotation), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        lensCore.disposables.add(subscription)
        val defaultRotation = ValueCell(0)
        val subscription2 = defaultDisplayRotationObservable.subscribe(ProcessingRotationUpdater(defaultRotation), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        lensCore.disposables.add(subscription2)
        // The rotation Action reads both cells each time it runs, so the controller always sees
        // the latest delivered rotations.
        return DefaultDisplayRotationController(context, lensCore, fallbackGestureHandler, gestureSizeRef.value as Action?, Action { LensCoreFactory.computeDisplayRotation(defaultRotation, processingRotation) }, gestureInputEnabled)
    }
}
