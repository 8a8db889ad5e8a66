/*
 * Drives Snap Camera Kit lenses and AR capture through one session and one CameraX image source.
 * The calls must run in order: initialise creates the image source, attachSession builds the
 * session and starts the preview, loadAvailableLenses fills the lens cache, and applyLens or
 * clearLens then act on the session's processor. Photo and video capture go through the same image
 * source. Each Camera Kit callback is turned into a suspend result by completing a
 * CompletableDeferred, awaited under a timeout. release tears down the recording, the preview and
 * the session, after which initialise and attachSession must run again.
 */
package com.velnotec.app.camera

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import com.belrorix.camerakit.Session
import com.belrorix.camerakit.Sessions
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.support.camerax.CameraXImageProcessorSource
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The Snap Camera Kit implementation of [VelnotecArLensProvider].
 *
 * Backed by the Camera Kit SDK:
 *  - a [Session] built with an [CameraXImageProcessorSource], so the lens
 *    processor is fed camera frames and renders its output into the [ViewStub]
 *    passed to [attachSession];
 *  - the Available Lenses repository for the configured lens group, filtered to
 *    the configured lens ids;
 *  - the lens processor's apply/clear for loading and switching lenses in-session;
 *  - still capture via `takePhoto`, and video via `takeVideo`.
 *
 * Only usable after [CameraKitConfig] reports [CameraKitConfig.Status.CONFIGURED];
 * [initialise] enforces that boundary.
 */
class CameraKitLensProvider(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : VelnotecArLensProvider {

    companion object {
        private const val TAG = "CameraKitLensProvider"
        /**
         * Upper bound on the lens repository query; when it passes, loadAvailableLenses returns an
         * empty list instead of failing.
         */
        private const val LENS_LOAD_TIMEOUT_MS = 20_000L
        /**
         * How long stopArVideoRecording waits for the finished file after closing the recording
         * handle.
         */
        private const val AR_VIDEO_TIMEOUT_MS = 15_000L
    }

    /**
     * Non-null from attachSession until release; every lens operation requires it.
     */
    private var session: Session? = null
    private var imageSource: CameraXImageProcessorSource? = null
    /**
     * Lens id to SDK lens. loadAvailableLenses rebuilds it on every call, fetchLensById adds
     * single entries, and applyLens reads it first.
     */
    private val knownLenses = mutableMapOf<String, LensesComponent.Lens>()

    /** Which camera the Camera Kit render output is bound to (true = front). */
    private var frontCamera: Boolean = false

    /** AR recording handle, present only while an AR clip is recording. */
    private var arVideoHandle: Closeable? = null
    /**
     * Completed by the takeVideo callback. It is set together with arVideoHandle, and
     * stopArVideoRecording clears both together.
     */
    private var arVideoFile: CompletableDeferred<File>? = null

    /** True once the session has been created and attached to a view. */
    val isInitialised: Boolean get() = session != null

    /**
     * Throws CameraKitNotConfiguredException when configuration is incomplete. Repeat calls keep
     * the first image source.
     */
    override suspend fun initialise() {
        val status = CameraKitConfig.status(context)
        if (status != CameraKitConfig.Status.CONFIGURED) {
            throw CameraKitNotConfiguredException(status)
        }
        if (imageSource == null) {
            // The image source feeds the lens processor camera frames; the Session
            // is attached to a view in [attachSession].
            imageSource = CameraXImageProcessorSource(context, lifecycleOwner)
        }
    }

    /**
     * Attaches the Camera Kit session's output to the camera viewfinder. The session
     * is built with its output rendered into [viewStub]. Runs on the main dispatcher,
     * and [initialise] must have run first.
     */
    suspend fun attachSession(viewStub: ViewStub): Unit = withContext(Dispatchers.Main) {
        val source = imageSource ?: error("initialise() must be called first")
        // A second attach returns here, so the session is built once per release cycle and a later
        // viewStub is ignored.
        if (session != null) return@withContext
        val builder = Sessions.newBuilder(context, lifecycleOwner)
            .apiToken(CameraKitConfig.apiToken(context))
            .imageProcessorSource(source)
            // The Camera Kit render output is what the visible viewfinder shows.
            .attachTo(viewStub)
        val appId = CameraKitConfig.appId
        // A blank application id leaves the builder without one.
        if (appId.isNotBlank()) builder.applicationId(appId)
        session = builder.build()

        // Bind camera preview so the session has frames to process and render.
        source.startPreview(frontCamera)
    }

    /**
     * Re-binds the Camera Kit output to the requested camera (true = front). No-op when
     * the camera is unchanged; before [initialise] only the choice is remembered.
     */
    fun setFrontCamera(front: Boolean) {
        // Skips a needless preview restart when the camera is unchanged.
        if (front == frontCamera) return
        frontCamera = front
        // Before initialise there is no source, so only the flag changes; attachSession later
        // starts the preview with it.
        val source = imageSource ?: return
        // Restarting the preview moves the render output to the new camera.
        source.stopPreview()
        source.startPreview(frontCamera)
    }

    override suspend fun loadAvailableLenses(): List<VelnotecArLensProvider.ArLens> {
        val active = session ?: error("Camera Kit session is not attached")
        val groupId = CameraKitConfig.lensGroupId
        val configuredIds = CameraKitConfig.lensIds

        // Only lenses available under the configured group; none when no group is set.
        val criteria = if (groupId.isNotBlank()) {
            LensesComponent.Repository.QueryCriteria.Available(groupId)
        } else {
            LensesComponent.Repository.QueryCriteria.Available(emptySet())
        }

        // A timeout or any other failure becomes an empty list, so callers see no lenses rather
        // than an exception. The timeout branch comes first only to log its own message.
        val fetched = try {
            withTimeout(LENS_LOAD_TIMEOUT_MS) { fetchLenses(active, criteria) }
        } catch (timeout: TimeoutCancellationException) {
            Log.w(TAG, "Lens load timed out", timeout)
            emptyList()
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Exception) {
            Log.w(TAG, "Lens load failed", error)
            emptyList()
        }

        // Filter to the configured lens ids, when configured.
        val ordered = if (configuredIds.isNotEmpty() && groupId.isNotBlank()) {
            val byId = fetched.associateBy { it.id }
            configuredIds.mapNotNull { byId[it] }.ifEmpty { fetched }
        } else {
            fetched
        }

        // The cache is replaced, not merged, so lenses added earlier by fetchLensById are dropped
        // here.
        knownLenses.clear()
        ordered.forEach { knownLenses[it.id] = it }

        return ordered.map {
            // A null name becomes an empty string and a blank icon URI becomes null.
            VelnotecArLensProvider.ArLens(id = it.id, name = it.name ?: "", thumbnailUrl = it.iconUri?.ifBlank { null })
        }
    }

    /** Runs the repository query and suspends until the result callback fires. */
    private suspend fun fetchLenses(
        active: Session,
        criteria: LensesComponent.Repository.QueryCriteria,
    ): List<LensesComponent.Lens> {
        // Bridges the repository callback to a suspend call. Some completes the deferred with its
        // lenses and None with an empty list, and await resumes once either arrives.
        val result = CompletableDeferred<List<LensesComponent.Lens>>()
        active.lenses.repository.get(
            criteria,
            Consumer { repositoryResult ->
                when (repositoryResult) {
                    is LensesComponent.Repository.Result.Some -> result.complete(repositoryResult.lenses)
                    is LensesComponent.Repository.Result.None -> result.complete(emptyList())
                }
            },
        )
        return result.await()
    }

    override suspend fun applyLens(lensId: String) {
        val active = session ?: error("Camera Kit session is not attached")
        // Looks in the cache first, then runs a by-id query in the configured group, and throws
        // only when both find nothing.
        val lens = knownLenses[lensId]
            ?: fetchLensById(active, lensId)
            ?: throw IllegalArgumentException("Unknown lens: $lensId")

        val applied = CompletableDeferred<Boolean>()
        active.lenses.processor.apply(lens, Consumer { applied.complete(it) })
        // A false result or a timeout is only logged; applyLens still returns normally, so callers
        // cannot tell the lens failed to apply.
        val success = try {
            withTimeout(10_000L) { applied.await() }
        } catch (timeout: TimeoutCancellationException) {
            false
        }
        if (!success) Log.w(TAG, "Lens $lensId did not report applied")
    }

    /** Resolves a lens that was not in the loaded set by id, so direct applies still work. */
    private suspend fun fetchLensById(active: Session, lensId: String): LensesComponent.Lens? {
        val groupId = CameraKitConfig.lensGroupId
        // Without a group id no by-id query runs, so applyLens ends in IllegalArgumentException
        // for any uncached id.
        if (groupId.isBlank()) return null
        val criteria = LensesComponent.Repository.QueryCriteria.ById(lensId, groupId)
        // The first match is cached, so later applies of the same id skip the query.
        return fetchLenses(active, criteria).firstOrNull()?.also { knownLenses[it.id] = it }
    }

    override suspend fun clearLens() {
        // With no session there is nothing to clear, and the call returns silently.
        val active = session ?: return
        val cleared = CompletableDeferred<Boolean>()
        active.lenses.processor.clear(Consumer { cleared.complete(it) })
        // Only the timeout is handled; the Boolean the processor reports is not inspected.
        try {
            withTimeout(10_000L) { cleared.await() }
        } catch (timeout: TimeoutCancellationException) {
            Log.w(TAG, "Lens clear timed out")
        }
    }

    suspend fun captureArPhoto(): VelnotecCameraBridge.CapturedMedia {
        val source = imageSource ?: error("Camera Kit is not initialised")
        val bitmap = CompletableDeferred<Bitmap>()
        source.takePhoto(Consumer { bitmap.complete(it) })
        // A missing bitmap after ten seconds becomes a CameraCaptureException for the caller.
        val rendered = try {
            withTimeout(10_000L) { bitmap.await() }
        } catch (timeout: TimeoutCancellationException) {
            throw CameraCaptureException("AR photo capture timed out")
        }

        // mkdirs is harmless when the folder already exists. The millisecond timestamp makes each
        // file name distinct.
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "ar-photo-${System.currentTimeMillis()}.jpg")
        // JPEG at quality 92. use closes the stream even if compress throws.
        FileOutputStream(file).use { out ->
            rendered.compress(Bitmap.CompressFormat.JPEG, 92, out)
        }
        // Width and height are read before recycle, because the bitmap must not be used after it.
        val width = rendered.width
        val height = rendered.height
        rendered.recycle()

        return VelnotecCameraBridge.CapturedMedia(
            uri = Uri.fromFile(file).toString(),
            mimeType = "image/jpeg",
            width = width,
            height = height,
        )
    }

    fun startArVideoRecording() {
        val source = imageSource ?: error("Camera Kit is not initialised")
        // Only one AR recording may run; a second start throws IllegalStateException.
        check(arVideoHandle == null) { "AR recording already in progress" }
        val finished = CompletableDeferred<File>()
        arVideoFile = finished
        // The returned handle ends the recording when closed, and the callback then delivers the
        // file.
        arVideoHandle = source.takeVideo(Consumer { file -> finished.complete(file) })
    }

    suspend fun stopArVideoRecording(): VelnotecCameraBridge.CapturedMedia {
        val handle = arVideoHandle ?: error("No AR recording in progress")
        val finished = arVideoFile ?: error("No AR recording in progress")
        // Both fields are cleared before closing and awaiting, so even a timeout leaves the
        // provider free to start a new recording and isArRecording reports false.
        arVideoHandle = null
        arVideoFile = null

        // Closing the handle stops the recording; the file arrives afterwards through the callback
        // awaited below.
        handle.close()
        val file = try {
            withTimeout(AR_VIDEO_TIMEOUT_MS) { finished.await() }
        } catch (timeout: TimeoutCancellationException) {
            throw CameraCaptureException("AR recording did not finish in time")
        }

        // Metadata that is missing or fails to parse leaves width and height at 0 and duration
        // null; the clip is still returned.
        var width = 0
        var height = 0
        var durationMs: Long? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.absolutePath)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (error: Exception) {
            Log.w(TAG, "Could not read AR video metadata", error)
        } finally {
            // Release errors are logged so they never replace the already built result.
            try {
                retriever.release()
            } catch (error: Exception) {
                Log.w(TAG, "Could not release MediaMetadataRetriever", error)
            }
        }

        return VelnotecCameraBridge.CapturedMedia(
            uri = Uri.fromFile(file).toString(),
            mimeType = "video/mp4",
            width = width,
            height = height,
            durationMs = durationMs,
        )
    }

    /**
     * True only between startArVideoRecording and stopArVideoRecording or release.
     */
    val isArRecording: Boolean get() = arVideoHandle != null

    /**
     * Each teardown step has its own try, so one failure does not skip the rest: recording first,
     * then preview, then session. frontCamera is kept, so the next attach uses the same camera.
     */
    override fun release() {
        try {
            arVideoHandle?.close()
        } catch (error: Exception) {
            Log.w(TAG, "Error closing AR recording on release", error)
        }
        arVideoHandle = null

        try {
            imageSource?.stopPreview()
        } catch (error: Exception) {
            Log.w(TAG, "Error stopping AR preview on release", error)
        }

        try {
            session?.close()
        } catch (error: Exception) {
            Log.w(TAG, "Error closing Camera Kit session on release", error)
        }
        session = null
        imageSource = null
        knownLenses.clear()
    }
}
