/*
 * The session that Sessions.newBuilder builds. It starts the lens renderer core, replaces the
 * attached ViewStub with a view of the rendered frames, and attaches its image processor to the
 * image source: each frame the source delivers is rendered (the applied lens drawn onto it) and
 * pushed to every connected output, the view first. Lens queries go to the lenses service on the
 * session's own thread and their results come back there; apply and clear act on the core at once.
 * The session closes itself when its lifecycle owner is destroyed.
 */
package com.belrorix.camerakit

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.ExternalOptions
import com.belrorix.camerakit.internal.ExternalOptionsSupplier
import com.belrorix.camerakit.internal.SourceComponentImpl
import com.belrorix.camerakit.internal.SourceProvider
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.v3.LensesService
import com.dalmenix.sdk.LSCoreManagerWrapper
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

internal class LensSession private constructor(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val service: LensesService,
    source: Source<ImageProcessor>,
    viewStub: ViewStub?,
) : Session {

    private val core = LSCoreManagerWrapper(context.applicationContext).apply { start() }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val imageProcessor = FrameProcessor()
    private val view: ImageView? = viewStub?.let { replace(it) }
    private val viewConnection: Closeable? = view?.let { imageProcessor.connectOutput(ViewOutput(it)) }
    private val sourceConnection: Closeable = source.attach(imageProcessor)
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) close()
    }
    @Volatile
    private var closed = false

    override val lenses: LensesComponent = CatalogueLenses()

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun close() {
        if (closed) return
        closed = true
        sourceConnection.close()
        viewConnection?.close()
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        core.release()
        executor.shutdown()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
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

    /** Renders each frame of its inputs and pushes the result to its outputs. */
    private inner class FrameProcessor : ImageProcessor {
        private val outputs = CopyOnWriteArrayList<ImageProcessor.Output>()

        override fun connectInput(input: ImageProcessor.Input): Closeable =
            input.subscribeTo(Consumer { render(it) })

        override fun connectOutput(output: ImageProcessor.Output): Closeable {
            outputs.add(output)
            return Closeable { outputs.remove(output) }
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
                for (output in outputs) (output as? BitmapOutput)?.write(rendered)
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

    /** A catalogue entry as the app sees it. */
    private class CatalogueLens(val descriptor: LensesService.LensDescriptor) : LensesComponent.Lens {
        override val id: String get() = descriptor.id
        override val name: String? get() = descriptor.name
        override val iconUri: String? get() = descriptor.iconUri
    }

    /** Queries the lenses service and applies the lenses it returned to the core. */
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
            executor.execute { onResult.accept(query(criteria)) }
        }

        private fun query(criteria: LensesComponent.Repository.QueryCriteria): LensesComponent.Repository.Result {
            val found = when (criteria) {
                is LensesComponent.Repository.QueryCriteria.Available -> service.lensesOfGroups(criteria.groupIds)
                is LensesComponent.Repository.QueryCriteria.ById ->
                    listOfNotNull(service.lensById(criteria.lensId, criteria.groupId))
            }
            return if (found.isEmpty()) {
                LensesComponent.Repository.Result.None
            } else {
                LensesComponent.Repository.Result.Some(found.map { CatalogueLens(it) })
            }
        }

        /** Only lenses this session's repository returned can be applied. */
        override fun apply(lens: LensesComponent.Lens, onApplied: Consumer<Boolean>) {
            if (closed || lens !is CatalogueLens) {
                onApplied.accept(false)
                return
            }
            core.applyLens(lens.id)
            onApplied.accept(true)
        }

        override fun clear(onCleared: Consumer<Boolean>) {
            if (closed) {
                onCleared.accept(false)
                return
            }
            core.appliedLensId?.let { core.removeAppliedLensById(it) }
            onCleared.accept(!core.hasLens())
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
            val sources = SourceComponentImpl(ExternalOptionsSupplier(AtomicReference(ExternalOptions(source, viewStub))))
            @Suppress("UNCHECKED_CAST")
            val imageSource = SourceProvider(sources).get() as Source<ImageProcessor>
            return LensSession(context, lifecycleOwner, LensesService(apiToken, applicationId), imageSource, viewStub)
        }
    }
}
