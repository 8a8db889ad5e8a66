/*
 * The session that Sessions.newBuilder builds. It starts the lens renderer core, whose log goes to
 * LensesLoggerFactory's stream, replaces the attached ViewStub with a view of the rendered frames,
 * and attaches its image processor to the image source: each frame the source delivers is
 * rendered (the applied lens drawn onto it) and pushed to every connected output, the view
 * first. Each lens group's repository comes from the lenses module's group repository factory, made on
 * the group's first query: for the app's group ids a network-backed repository that fetches the group's
 * lenses from the lenses service once, over the session's channel; queries wait for its answer on the
 * session's own thread; apply goes to the core through the SDK's lens layers
 * (a lone lens at once), clear acts on it at once. The core comes from LensCoreFactory, as the host
 * of its components; taps and pinches on the view go to the core through that host, on the core's
 * render thread. The lenses module loads the core with its image processor on the core's GL thread:
 * inputs backed by a surface texture and surface outputs are rendered there; lenses are applied and
 * removed through the core's lens module. A frame that
 * carries a callback (CameraFrames' single-frame inputs) gets its rendered image back through it.
 * The session closes itself when its lifecycle owner is destroyed. Its processor also takes legal
 * inputs: the session connects its own (the SDK's legal prompt screens), whose answers are reported
 * as business events, and waitFor asks the last connected input for the terms of service. The
 * lens core's metrics go out as business events too, through the session's attached components.
 * The session module's parts (SessionServices) give the session its id, its error handler (errors
 * of its components are reported as metrics; an unauthorized call closes it), its remote channel and
 * the metrics aggregator its events are published through, also when the app goes to the background.
 */
package com.belrorix.camerakit

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.Action
import com.belrorix.camerakit.internal.AssetUploadManager
import com.belrorix.camerakit.internal.ConfigurationKey
import com.belrorix.camerakit.internal.ConfigurationRepository
import com.belrorix.camerakit.internal.DefaultCoreResourceManager
import com.belrorix.camerakit.internal.FallbackDefault
import com.belrorix.camerakit.internal.Function
import com.belrorix.camerakit.internal.LensCoreFactory
import com.belrorix.camerakit.internal.LogHelper
import com.belrorix.camerakit.internal.MobileServicesFaceDetectorFactory
import com.belrorix.camerakit.internal.NativeExceptionHandler
import com.belrorix.camerakit.internal.NativeProfilingMode
import com.belrorix.camerakit.internal.Observable2
import com.belrorix.camerakit.internal.OrgJsonSerializer
import com.belrorix.camerakit.internal.QualifiedSchedulers
import com.belrorix.camerakit.internal.SystemUiElementsPositionProvider
import com.belrorix.camerakit.internal.TrackingConfiguration
import com.dalmenix.sdk.io.LensCoreResources
import com.belrorix.camerakit.internal.AllLensesCriteria
import com.belrorix.camerakit.internal.ApplyMode
import com.belrorix.camerakit.internal.ApplyRequest
import com.belrorix.camerakit.internal.ByIdQueryCriteria
import com.belrorix.camerakit.internal.Clock
import com.belrorix.camerakit.internal.Consumer3
import com.belrorix.camerakit.internal.ComponentBuilder
import com.belrorix.camerakit.internal.ComponentHolder
import com.belrorix.camerakit.internal.LensCoreMetricsProvider
import com.belrorix.camerakit.internal.LensLocationProcessorProvider
import com.belrorix.camerakit.internal.GroupSource
import com.belrorix.camerakit.internal.LensDataSource
import com.belrorix.camerakit.internal.ObservableUtilsKt
import com.belrorix.camerakit.internal.Single
import com.belrorix.camerakit.internal.ComponentHost
import com.belrorix.camerakit.internal.DefaultQualifiedSchedulers
import com.belrorix.camerakit.internal.DefaultThreadFactories
import com.belrorix.camerakit.internal.Disposable
import com.belrorix.camerakit.internal.ExternalOptions
import com.belrorix.camerakit.internal.ExternalOptionsSupplier
import com.belrorix.camerakit.internal.FallbackGestureHandler
import com.belrorix.camerakit.internal.FrameWithCallback
import com.belrorix.camerakit.internal.Functions
import com.belrorix.camerakit.internal.GestureHandler
import com.belrorix.camerakit.internal.InternalLens
import com.belrorix.camerakit.internal.LayerTransformer
import com.belrorix.camerakit.internal.LazyFactories
import com.belrorix.camerakit.internal.LegalInputImpl
import com.belrorix.camerakit.internal.LegalPromptController
import com.belrorix.camerakit.internal.LensLayerStore
import com.belrorix.camerakit.internal.LensRequestResult
import com.belrorix.camerakit.internal.LensMappers
import com.belrorix.camerakit.internal.LensRecord
import com.belrorix.camerakit.internal.LensesLoggerFactory
import com.belrorix.camerakit.internal.NoNetworkTransformer
import com.belrorix.camerakit.internal.RpcChannel
import com.belrorix.camerakit.internal.AbstractPublisher
import com.belrorix.camerakit.internal.Subscriber
import com.belrorix.camerakit.internal.Subscription
import com.belrorix.camerakit.internal.MessageResource
import com.belrorix.camerakit.internal.MetricEventReporterProvider
import com.belrorix.camerakit.internal.NoOpSessionProcessor
import com.belrorix.camerakit.internal.Observer
import com.belrorix.camerakit.internal.PositionNormalizer
import com.belrorix.camerakit.internal.ProviderResult
import com.belrorix.camerakit.internal.ScaleGestureHandler
import com.belrorix.camerakit.internal.SerialScheduler
import com.belrorix.camerakit.internal.SourceAdapter
import com.belrorix.camerakit.internal.SourceComponentImpl
import com.belrorix.camerakit.internal.SourceProvider
import com.belrorix.camerakit.internal.ValueStream
import com.belrorix.camerakit.internal.ActionDisposable
import com.belrorix.camerakit.internal.CameraSessionProvider
import com.belrorix.camerakit.internal.DisposableHelper2
import com.belrorix.camerakit.internal.InstanceProvider
import com.belrorix.camerakit.internal.PersistenceCache
import com.belrorix.camerakit.internal.PersistenceRepository
import android.net.Uri
import com.belrorix.camerakit.internal.Disposer
import com.belrorix.camerakit.internal.LensApiLevel
import com.belrorix.camerakit.internal.LensCoreModule
import com.belrorix.camerakit.internal.LensCoreRequest
import com.belrorix.camerakit.internal.LensLoadMode
import com.belrorix.camerakit.internal.LensOrdering
import com.belrorix.camerakit.internal.LensUserDataAccess
import com.belrorix.camerakit.internal.Response
import com.belrorix.camerakit.internal.Consumer2
import com.belrorix.camerakit.internal.CoreComponent
import com.belrorix.camerakit.internal.CoreSupplier
import com.belrorix.camerakit.internal.ErrorHandler
import com.belrorix.camerakit.internal.EventSubject
import com.belrorix.camerakit.internal.GlWrapper
import com.belrorix.camerakit.internal.LensCoreImageProcessor
import com.belrorix.camerakit.internal.LensStorageConfig
import com.belrorix.camerakit.internal.LensStorageConfigMapping
import com.belrorix.camerakit.internal.LensesModule
import com.belrorix.camerakit.internal.Pair2
import com.belrorix.camerakit.internal.SchedulersHolder
import com.belrorix.camerakit.internal.ShaderCache
import com.belrorix.camerakit.internal.TexturedQuadFactory
import java.io.File
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.v3.LensesService
import com.dalmenix.sdk.LSCoreManagerWrapper
import java.io.Closeable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

internal class LensSession private constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val service: LensesService,
    options: AtomicReference<ExternalOptions>,
    apiToken: String?,
    applicationId: String?,
    source: Source<ImageProcessor>,
    viewStub: ViewStub?,
) : Session {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(DefaultThreadFactories.create())
    private val serialScheduler = SerialScheduler(executor)
    private val schedulers = DefaultQualifiedSchedulers(serialScheduler)

    /** The lens core from the SDK's lens core factory: taps and pinches reach its renderer core through it; taps no lens takes are the view's clicks. */
    private val coreHost = newLensCore(context, schedulers, FallbackGestureHandler { _, _ -> view?.performClick() })
    private val core: LSCoreManagerWrapper = coreHost.wrapper.apply { start() }

    /** Applies and removes lenses on the core, publishing the lens changes; its resources go with the core's host. */
    private val lensCoreModule = LensCoreModule(DefaultCoreResourceManager(), null, schedulers, Clock.DEFAULT, Clock.DEFAULT, coreHost)

    /** A lens goes on at once, loaded from its directory in the core's lens storage. */
    private fun applyThroughCoreModule(request: ApplyRequest) {
        val directory = File(lensStorage(context).lensesDirectory, request.id.value)
        LensCoreModule.applyLens(LensCoreRequest(request.id, null, LensApiLevel.PUBLIC, LensUserDataAccess.RESTRICTED,
            LensLoadMode.SYNC, false, LensOrdering(null, null)), lensCoreModule, Response(Uri.fromFile(directory), false, Disposer()),
            core, directory.path)
    }

    /**
     * The lenses' persistence part from the lenses module, for each app-in-background flag of the lifecycle
     * owner: the persistence gate while the app is in the background, the fallback otherwise.
     */
    private val persistenceCache = CameraSessionProvider(InstanceProvider(appInBackground(lifecycleOwner)),
        { object : PersistenceRepository {} }, { DefaultConfiguration }).get() as PersistenceCache
    private val persistence: Disposable = persistenceCache.appInBackground
        .map { inBackground -> (persistenceCache.supplier.invoke(inBackground) as ComponentBuilder).build() }
        .subscribe(Consumer2 { }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)

    private val imageProcessor = FrameProcessor()
    private val view: ImageView? = viewStub?.let { replace(it) }
    private val viewConnection: Closeable? = view?.let { imageProcessor.connectOutput(ViewOutput(it)) }
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) services.appInBackground.accept(true)
        if (event == Lifecycle.Event.ON_DESTROY) close()
    }
    @Volatile
    private var closed = false
    @Volatile
    private var appliedLens: LensesComponent.Lens? = null
    /** The applied lens whose first rendered frame was already reported; applying a lens resets it. */
    @Volatile
    private var firstFrameReported: LensesComponent.Lens? = null
    private val processorObservers = CopyOnWriteArrayList<Consumer<LensesComponent.Processor.Event>>()

    override val lenses: LensesComponent = CatalogueLenses()
    /** What the SDK's session module makes for the session: its id, error handler, remote channel, metrics and session details. */
    private val services = SessionServices(context, this, options, apiToken, applicationId)
    private val lensesComponent = services.lensesComponent

    /**
     * Each lens group's repository from the lenses module, made on the group's first query, over a channel to
     * the lenses service, on the session's schedulers; what it registers goes with the session's disposer.
     */
    private val groupRepositories = LensesModule.groupLensRepositoryFactory(null,
        InstanceProvider(ComponentHolder(null, null, null, InstanceProvider(object : GroupSource {}))), context,
        RpcChannel(service), null, NoNetworkTransformer(null), services.disposeOnClose, services.schedulers)

    /**
     * The lens core with its image processor, loaded once through the lenses module on the core's own GL
     * thread (on the session's executors; a failed load goes to its error handler) and held while the session
     * runs: inputs backed by a surface texture and outputs that are surfaces are rendered through that
     * processor (over the renderer's frame pipeline).
     */
    private val lensCore: Observable2 = loadLensCore(context, coreHost, services.schedulers, ErrorHandler { services.errorHandler.accept(it) })
    private val lensCoreLoad: Disposable = lensCore.subscribe(Consumer2 { }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)

    /** Lenses are applied through the SDK's lens layers: a lone lens goes on at once, a list in its layer order. */
    private val coreLenses = CoreLenses()
    private val layers = LensLayerStore(object : LensLayerStore.Dependencies {
        override fun lensCore() = coreLenses

        override fun layerTransformer() = coreLenses
    })

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // The legal prompt's counters go out as the session's operational events, its answers as the graph's business events.
        imageProcessor.connectInput(LegalInputImpl(LegalPromptController(context, serialScheduler, Clock.DEFAULT,
            services.operationalReporter, services.businessReporter)))
    }

    /**
     * The session's components, attached until it closes: the image source, attached to the processor on the
     * session's thread, and the lens core's metrics, reported as business events (that reporter made on attaching).
     */
    private val components: Disposable = ObservableUtilsKt.combineComponents(setOf(
        ProviderResult(SourceAdapter(Single.just(Action { source.attach(imageProcessor) }), serialScheduler)),
        LazyFactories.createInitializer(
            LensCoreMetricsProvider({ Single.just(coreHost) }, MetricEventReporterProvider(lensesComponent)).get() as ComponentBuilder),
    )).subscribe(Functions.EMPTY_CONSUMER, { services.errorHandler.accept(it as Throwable) }, Functions.EMPTY_ACTION)

    init {
        view?.let { view ->
            val normalizer = PositionNormalizer(view)
            val fallback = FallbackGestureHandler { _, _ -> view.performClick() }
            val taps = GestureDetector(view.context, GestureHandler(coreHost, normalizer, fallback))
            val pinches = ScaleGestureDetector(view.context, ScaleGestureHandler(coreHost, normalizer, fallback))
            view.setOnTouchListener { _, event -> pinches.onTouchEvent(event) or taps.onTouchEvent(event) }
        }
    }

    private fun publish(event: LensesComponent.Processor.Event) {
        for (observer in processorObservers) observer.accept(event)
    }

    override fun close() {
        if (closed) return
        closed = true
        viewConnection?.close()
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        components.dispose()
        lensCoreLoad.dispose()
        persistence.dispose()
        services.close()
        coreHost.dispose()
        core.release()
        executor.shutdown()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    /** The lens records of [answer], a repository's answer to a query: the first list a fetch gives, or what a stream holds now. */
    private fun records(answer: Any): List<*> = if (answer is AbstractPublisher) first(answer) else latest(answer as Observable2)

    /** Waits for the first list [publisher] gives; a fetch that ends with none gives an empty list. */
    private fun first(publisher: AbstractPublisher): List<*> {
        val value = CompletableFuture<List<*>>()
        publisher.subscribe(object : Subscriber {
            override fun onSubscribe(subscription: Subscription) = subscription.request(1)
            override fun onNext(next: Any) { value.complete(next as List<*>) }
            override fun onError(error: Throwable) { value.complete(emptyList<Any>()) }
            override fun onComplete() { value.complete(emptyList<Any>()) }
        })
        return value.get()
    }

    /** The value [stream] holds now (the lens records of a query), or none. */
    private fun latest(stream: Observable2): List<*> {
        var value: List<*> = emptyList<Any>()
        stream.subscribe(object : Observer {
            private var upstream: Disposable? = null
            override fun onSubscribe(disposable: Disposable) { upstream = disposable }
            override fun onNext(next: Any) { value = next as List<*>; upstream?.dispose() }
            override fun onError(error: Throwable) = Unit
            override fun onComplete() = Unit
        })
        return value
    }

    /** Puts a view of the rendered frames where [stub] is, with its id and layout parameters. */
    private fun replace(stub: ViewStub): ImageView {
        val parent = stub.parent as? ViewGroup ?: throw IllegalStateException("The ViewStub has no parent")
        val view = ImageView(stub.context).apply {
            id = if (stub.inflatedId != View.NO_ID) stub.inflatedId else stub.id
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val index = parent.indexOfChild(stub)
        parent.removeViewInLayout(stub)
        parent.addView(view, index, stub.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        return view
    }

    /** Renders each frame of its inputs and pushes the result to its outputs; asks legal prompts of its legal input. */
    private inner class FrameProcessor : Session.Processor by NoOpSessionProcessor.INSTANCE {
        private val outputs = CopyOnWriteArrayList<ImageProcessor.Output>()
        private val legalInputs = CopyOnWriteArrayList<LegalProcessor.Input>()

        /** The lens location processor the session's provider gives: the no-op one, as lenses take no locations yet. */
        private val locations = (LensLocationProcessorProvider { NoOpSessionProcessor.INSTANCE }.get() as ComponentBuilder)
            .build() as LocationProcessor

        override fun connectInput(input: LocationProcessor.Input): Closeable = locations.connectInput(input)

        override fun connectInput(input: LegalProcessor.Input): Closeable {
            legalInputs.add(input)
            return Closeable { legalInputs.remove(input) }
        }

        override fun waitFor(requestUpdate: LegalProcessor.Input.RequestUpdate, onResult: Consumer<LegalProcessor.Input.Result>) {
            val terms = LegalProcessor.Input.Prompt("terms_of_service", context.getString(R.string.camera_kit_legal_prompt_terms_of_service))
            legalInputs.lastOrNull()?.subscribeTo(terms, requestUpdate, onResult) ?: onResult.accept(LegalProcessor.Input.Result.Missing)
        }

        override fun connectInput(input: ImageProcessor.Input): Closeable =
            if (input is ImageProcessor.Input.BackedBySurfaceTexture) throughLensCore { it.connectInput(input) }
            else input.subscribeTo(Consumer { core.postOrRunIfSameThread { render(it) } })

        // The no-op processor would take these overloads; the session's options change nothing.
        override fun connectInput(input: ImageProcessor.Input, options: Set<ImageProcessor.Input.Option>) = connectInput(input)

        override fun connectOutput(output: ImageProcessor.Output, options: Set<ImageProcessor.Output.Option>) = connectOutput(output)

        override fun connectOutput(output: ImageProcessor.Output): Closeable {
            if (output !is BitmapOutput) return throughLensCore { it.connectOutput(output) }
            outputs.add(output)
            return Closeable { outputs.remove(output) }
        }

        /** Connects through the lens core's image processor once it is loaded; closed before that, nothing connects. */
        private fun throughLensCore(connect: (LensCoreImageProcessor) -> Closeable): Closeable {
            val connection = AtomicReference<Closeable?>()
            val loaded = lensCore.subscribe(Consumer2 { pair -> connection.set(connect((pair as Pair2).second as LensCoreImageProcessor)) },
                Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
            return Closeable {
                loaded.dispose()
                connection.getAndSet(null)?.close()
            }
        }

        /** The stand-in renderer asks for no extra capabilities. */
        override fun observeRequiredCapabilities(
            onCapabilitiesRequested: Consumer<Set<ImageProcessor.Input.Capability>>,
        ): Closeable {
            onCapabilitiesRequested.accept(emptySet())
            return Closeable { }
        }

        private fun render(input: ImageProcessor.Input) {
            val frame = input.readFrame() ?: return
            try {
                val pixels = (frame as? BitmapFrame)?.bitmap ?: return
                if (closed) return
                val rendered = core.processFrame(pixels)
                appliedLens?.let { lens ->
                    if (firstFrameReported !== lens) {
                        firstFrameReported = lens
                        publish(LensesComponent.Processor.Event.FirstFrameProcessed(lens))
                    }
                }
                for (output in outputs) (output as? BitmapOutput)?.write(rendered)
                (frame as? FrameWithCallback)?.callback?.accept(rendered)
            } finally {
                frame.recycle()
            }
        }
    }

    /** Shows the rendered frames in the view that replaced the ViewStub. */
    private class ViewOutput(private val view: ImageView) : BitmapOutput {
        override val purpose = ImageProcessor.Output.Purpose.PREVIEW

        override fun write(frame: Bitmap) {
            if (Looper.myLooper() == Looper.getMainLooper()) view.setImageBitmap(frame) else view.post { view.setImageBitmap(frame) }
        }

        /** Frames are pushed through [write]; there is nothing to pull. */
        override fun writeFrame(): ImageProcessor.Output.Frame? = null
    }

    /** The core renders one lens: each request applied puts its lens on in place of the one before. */
    private inner class CoreLenses : LensLayerStore.LensApplier, LayerTransformer {
        override fun applyNow(request: ApplyRequest): Any {
            applyThroughCoreModule(request)
            return core.appliedLensId == request.id.value
        }

        override fun applyWithCallbacks(request: ApplyRequest, onStarted: Action, onApplied: Consumer3): ValueStream =
            applyAsync(request, onStarted, onApplied)

        override fun apply(input: Any): Any =
            if (input is ApplyRequest) applyNow(input) else (input as List<*>).filter { applyNow(it as ApplyRequest) as Boolean }
    }

    /** Queries the lens groups of the lenses service and applies the lenses they returned to the core. */
    private inner class CatalogueLenses :
        LensesComponent, LensesComponent.Repository, LensesComponent.Processor {
        override val repository: LensesComponent.Repository get() = this
        override val processor: LensesComponent.Processor get() = this

        override fun get(
            criteria: LensesComponent.Repository.QueryCriteria,
            onResult: Consumer<LensesComponent.Repository.Result>,
        ) {
            if (closed) {
                onResult.accept(LensesComponent.Repository.Result.None)
                return
            }
            executor.execute {
                val groupIds = when (criteria) {
                    is LensesComponent.Repository.QueryCriteria.Available -> criteria.groupIds
                    is LensesComponent.Repository.QueryCriteria.ById -> setOf(criteria.groupId)
                }
                onResult.accept(query(groupIds.map { groupRepositories.invoke(it) as LensDataSource }, criteria))
            }
        }

        /** The catalogue does not change while the session runs, so the one answer is all there is. */
        override fun observe(
            criteria: LensesComponent.Repository.QueryCriteria,
            onResult: Consumer<LensesComponent.Repository.Result>,
        ): Closeable {
            var observing = true
            get(criteria) { if (observing) onResult.accept(it) }
            return Closeable { observing = false }
        }

        private fun query(
            repositories: List<LensDataSource>,
            criteria: LensesComponent.Repository.QueryCriteria,
        ): LensesComponent.Repository.Result {
            val internalCriteria = when (criteria) {
                is LensesComponent.Repository.QueryCriteria.Available -> AllLensesCriteria.INSTANCE
                is LensesComponent.Repository.QueryCriteria.ById -> ByIdQueryCriteria(MessageResource(criteria.lensId))
            }
            val found = repositories.flatMap { records(it.query(internalCriteria)) }
            return if (found.isEmpty() || closed) {
                LensesComponent.Repository.Result.None
            } else {
                LensesComponent.Repository.Result.Some(found.map { LensMappers.toLens(it as LensRecord) })
            }
        }

        /** Only lenses this session's repository returned can be applied. */
        override fun apply(lens: LensesComponent.Lens, onApplied: Consumer<Boolean>) =
            apply(lens, LensesComponent.Lens.LaunchData.Empty, onApplied)

        /** The renderer core takes no launch data, so [launchData] is not passed on. */
        override fun apply(
            lens: LensesComponent.Lens,
            launchData: LensesComponent.Lens.LaunchData,
            onApplied: Consumer<Boolean>,
        ) {
            if (closed || lens !is InternalLens) {
                onApplied.accept(false)
                return
            }
            if (layers.processor.transform(listOf(LensRequestResult(ApplyRequest(lens.id, null, ApplyMode.IMMEDIATE, null)))).isEmpty()) {
                onApplied.accept(false)
                return
            }
            firstFrameReported = null
            appliedLens = lens
            onApplied.accept(true)
            publish(LensesComponent.Processor.Event.Applied(lens))
        }

        override fun observe(onEvent: Consumer<LensesComponent.Processor.Event>): Closeable {
            processorObservers.add(onEvent)
            return Closeable { processorObservers.remove(onEvent) }
        }

        override fun clear(onCleared: Consumer<Boolean>) {
            if (closed) {
                onCleared.accept(false)
                return
            }
            core.appliedLensId?.let { LensCoreModule.removeLens(lensCoreModule, core, MessageResource(it)) }
            appliedLens = null
            onCleared.accept(!core.hasLens())
            publish(LensesComponent.Processor.Event.Idle)
        }
    }

    class Builder(private val context: Context, private val lifecycleOwner: LifecycleOwner) : Session.Builder {
        private var apiToken: String? = null
        private var applicationId: String? = null
        private var source: Source<ImageProcessor>? = null
        private var viewStub: ViewStub? = null

        override fun apiToken(apiToken: String): Session.Builder = apply { this.apiToken = apiToken }

        override fun applicationId(applicationId: String): Session.Builder = apply { this.applicationId = applicationId }

        override fun imageProcessorSource(source: Source<ImageProcessor>): Session.Builder = apply { this.source = source }

        override fun attachTo(viewStub: ViewStub): Session.Builder = apply { this.viewStub = viewStub }

        /** The image source comes through the SDK's source component: the one set, or a source feeding nothing. */
        override fun build(): Session {
            val options = AtomicReference(ExternalOptions(source, viewStub))
            val sources = SourceComponentImpl(ExternalOptionsSupplier(options))
            @Suppress("UNCHECKED_CAST")
            val imageSource = SourceProvider(sources).get() as Source<ImageProcessor>
            return LensSession(context, lifecycleOwner, LensesService(apiToken, applicationId), options, apiToken, applicationId,
                imageSource, viewStub)
        }
    }
}

/**
 * The lens core LensCoreFactory makes for a session: the configuration at its defaults, the display
 * unrotated, no analytics, crash crumbs, URI handlers, asset uploads or mobile-services face detection.
 */
private fun newLensCore(context: Context, schedulers: QualifiedSchedulers, fallback: FallbackGestureHandler): ComponentHost {
    LensCoreResources.initializeOnce(context)
    val displayRotation = Observable2.just(0)
    return LensCoreFactory.createLensCore(context, null, object : AssetUploadManager {}, DefaultCoreResourceManager(), DefaultConfiguration,
        null, object : MobileServicesFaceDetectorFactory {}, fallback, Action { emptyList<Function>() }, OrgJsonSerializer.INSTANCE,
        null, NativeExceptionHandler { error -> LogHelper.LOGGER.error("LensSession", error, "Lens core error") },
        object : NativeProfilingMode {}, Observable2.just(false), displayRotation, displayRotation, schedulers,
        object : SystemUiElementsPositionProvider {}, TrackingConfiguration(false, false, false, false, false, false, false),
        null, false, false, false, false, true, false, false, false).invoke() as ComponentHost
}

/**
 * The lens core and its image processor as the lenses module loads them, on [schedulers]: the core component
 * supplies the session's core, its storage under the app's files (no legacy storage to move), the
 * configuration at its defaults and the display unrotated; load errors go to [errors].
 */
private fun loadLensCore(context: Context, host: ComponentHost, schedulers: SchedulersHolder, errors: ErrorHandler): Observable2 {
    val storage = lensStorage(context)
    val unrotated = Observable2.just(0)
    val core = CoreComponent(null, storage, null, null, null, errors, null, null, CoreSupplier { host }, null, null, null,
        null, null, Observable2.just(true), null, null, null, null, unrotated, unrotated, null, null, null)
    return LensesModule.lensCoreWithImageProcessor(core, LensStorageConfigMapping(storage, storage, LensStorageConfigMapping.Migration(0)),
        ShaderCache(), TexturedQuadFactory(), GlWrapper(), EventSubject { }, errors, unrotated, unrotated,
        schedulers, DefaultConfiguration)
}

/** The lens configuration at its defaults. */
private object DefaultConfiguration : ConfigurationRepository {
    override fun observe(fallback: FallbackDefault): Observable2 = Observable2.just(emptyMap<ConfigurationKey, Any?>())
}

/** Whether the app is in the background: true while [owner] is below STARTED; its current state first, then each change. */
private fun appInBackground(owner: LifecycleOwner): Observable2 = Observable2.create { emitter ->
    val observer = LifecycleEventObserver { source, _ -> emitter.onNext(!source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) }
    owner.lifecycle.addObserver(observer)
    DisposableHelper2.set(emitter, ActionDisposable { owner.lifecycle.removeObserver(observer) })
}.distinctUntilChanged()

/** The lens core's storage under the app's files. */
private fun lensStorage(context: Context): LensStorageConfig =
    File(context.filesDir, "camerakit").let { LensStorageConfig(File(it, "lenses"), File(it, "cache"), File(it, "resources")) }
