/*
 * Wraps CameraX behind the bridge interface so callers can check camera and microphone
 * permissions, bind a preview, and take photos or record video. startPreview stores the lens,
 * ratio and mode, then bindCamera binds Preview plus either ImageCapture or VideoCapture on the
 * main thread, falling back to simpler setups when a bind fails. capturePhoto and
 * start/stopVideoRecording write into the cache capture directory, turn CameraX callbacks into
 * suspend calls, and copy each result into MediaStore. The fields camera, imageCapture,
 * videoCapture, recording and recordingFinalize are shared state that binding and recording set,
 * and that unbind, failure or release clear together. A preview must be bound before any capture
 * call, and after release every later bind fails.
 */
package com.velnotec.app.camera

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Concrete CameraX implementation of [VelnotecCameraBridge].
 *
 * Covers preview, a bounded set of resolutions, lens switch, flash, zoom, grid
 * toggle, photo capture, video capture, and publishing captures to the Gallery.
 */
class CameraXBridge(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
) : VelnotecCameraBridge {

    /**
     * The timeout here bounds only the wait for the Finalize event in stopVideoRecording, not the
     * stop call itself.
     */
    companion object {
        private const val TAG = "CameraXBridge"

        /** How long [stopVideoRecording] waits for CameraX to finalize the recording. */
        private const val VIDEO_FINALIZE_TIMEOUT_MS = 10_000L
    }

    /** Dedicated single-thread executor for CameraX capture and recording callbacks. */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Filled by getProvider on first use and reused by every later rebind, stopPreview and
     * release.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Set only after a successful bindToLifecycle. At most one of imageCapture and videoCapture is
     * non-null, because each bind attempt builds one or the other, never both.
     */
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null

    /**
     * These hold the last setup startPreview asked for. bindCamera and the builders read these
     * fields instead of taking parameters, so they must be assigned before binding.
     */
    private var lensFacing: VelnotecCameraBridge.LensFacing = VelnotecCameraBridge.LensFacing.BACK
    private var aspectRatio: VelnotecCameraBridge.AspectRatio = VelnotecCameraBridge.AspectRatio.FULL
    /**
     * Kept so that an ImageCapture rebuilt by a later bind starts in the flash mode last chosen
     * through setFlash.
     */
    private var flashEnabled: Boolean = false
    private var videoMode: Boolean = false
    /**
     * Set by release and never reset. bindCamera checks it, so a released bridge can't be bound
     * again.
     */
    private var released = false

    /**
     * Only setGridVisible writes this. Readers see it through the read-only gridVisible flow.
     */
    private val _gridVisible = MutableStateFlow(false)

    /** Whether the grid overlay should be shown. */
    val gridVisible: StateFlow<Boolean> = _gridVisible.asStateFlow()

    /** Active recording, if any. */
    private var recording: Recording? = null

    /**
     * Completed when the active recording is finalized by CameraX. Kept in sync with
     * [recording] so stopVideoRecording can wait on whichever is in flight.
     */
    private var recordingFinalize: CompletableDeferred<VideoRecordEvent.Finalize>? = null
    /**
     * Wall-clock start time. It gives the duration only when the container reports none.
     */
    private var recordingStartMs: Long = 0L

    /**
     * Asks the host to show the permission prompt for the given permissions. When null,
     * missing permissions are reported as not granted.
     */
    var permissionRequester: (suspend (Array<String>) -> Map<String, Boolean>)? = null

    /** Directory for captured media, under the app cache. */
    val captureDir: File
        get() = File(context.cacheDir, "camera").apply { mkdirs() }

    /**
     * Checks CAMERA, and RECORD_AUDIO when asked, then prompts only for the missing ones. The
     * prompt's answers are merged over the first checks, so a permission that was already granted
     * stays true even if the requester leaves it out. Example: camera granted, microphone not,
     * includeMicrophone true; the requester gets an array holding only RECORD_AUDIO.
     */
    override suspend fun requestPermissions(
        includeMicrophone: Boolean,
    ): VelnotecCameraBridge.PermissionResult {
        val needed = buildList {
            add(Manifest.permission.CAMERA)
            if (includeMicrophone) add(Manifest.permission.RECORD_AUDIO)
        }
        val initiallyGranted = needed.associateWith {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // An entry counts as missing unless it is exactly true, so an absent key is treated as not
        // granted.
        val stillNeeded = needed.filter { initiallyGranted[it] != true }
        val results = if (stillNeeded.isEmpty()) initiallyGranted else {
            // With no requester set, requested is empty, so the missing permissions stay false
            // from the first check.
            val requested = permissionRequester?.invoke(stillNeeded.toTypedArray()) ?: emptyMap()
            // In map addition the right side wins on duplicate keys, so the prompt's answer
            // replaces the earlier false.
            initiallyGranted + requested
        }
        return VelnotecCameraBridge.PermissionResult(
            cameraGranted = results[Manifest.permission.CAMERA] == true,
            microphoneGranted = if (includeMicrophone) {
                results[Manifest.permission.RECORD_AUDIO] == true
            } else {
                // When the microphone wasn't requested, its current state is still reported by a
                // direct check instead of being assumed false.
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
            },
        )
    }

    /**
     * The interface overload passes the stored videoMode, so callers of it stay in whichever mode
     * was last bound.
     */
    override suspend fun startPreview(
        lensFacing: VelnotecCameraBridge.LensFacing,
        aspectRatio: VelnotecCameraBridge.AspectRatio,
    ) {
        startPreview(lensFacing, aspectRatio, videoMode)
    }

    /**
     * Binds the camera. [videoMode] selects a VideoCapture use case instead of
     * ImageCapture so the binding can record video.
     */
    suspend fun startPreview(
        lensFacing: VelnotecCameraBridge.LensFacing,
        aspectRatio: VelnotecCameraBridge.AspectRatio,
        videoMode: Boolean,
    ) {
        // Fields are written before bindCamera because bindCamera reads them. If binding throws,
        // they still hold the new values.
        this.lensFacing = lensFacing
        this.aspectRatio = aspectRatio
        this.videoMode = videoMode
        bindCamera()
    }

    /**
     * Only flips between BACK and FRONT. The stored aspect ratio and video mode carry over to the
     * rebind.
     */
    override suspend fun switchCamera(): VelnotecCameraBridge.LensFacing {
        val next = if (lensFacing == VelnotecCameraBridge.LensFacing.BACK) {
            VelnotecCameraBridge.LensFacing.FRONT
        } else {
            VelnotecCameraBridge.LensFacing.BACK
        }
        // Rebind rather than toggle so the new lens gets a fresh set of use cases.
        startPreview(next, aspectRatio)
        return next
    }

    /**
     * Does nothing until a camera is bound.
     */
    override suspend fun setZoom(ratio: Float) {
        val cam = camera ?: return
        // The 8f default is used only when zoomState has no value yet.
        val max = cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 8f
        try {
            // Example: a ratio of 0.5 becomes 1, and 20 with a max of 10 becomes 10. coerceIn
            // throws if max is below 1, and the catch below absorbs that as well.
            val clamped = ratio.coerceIn(1f, max)
            cam.cameraControl.setZoomRatio(clamped)
        } catch (error: Exception) {
            Log.w(TAG, "setZoom failed", error)
        }
    }

    /**
     * Stores the choice for later binds and applies it to the current ImageCapture if one is
     * bound. In video mode imageCapture is null, so only the stored value changes.
     */
    override suspend fun setFlash(enabled: Boolean) {
        flashEnabled = enabled
        imageCapture?.flashMode = if (enabled) {
            ImageCapture.FLASH_MODE_ON
        } else {
            ImageCapture.FLASH_MODE_OFF
        }
    }

    override suspend fun setGridVisible(visible: Boolean) {
        _gridVisible.value = visible
    }

    /**
     * Needs a bound ImageCapture, which exists only after a photo-mode bind. Saves a JPEG, crops
     * it when the ratio is square, reads its dimensions, copies it to the Gallery and returns the
     * cache file's URI.
     */
    override suspend fun capturePhoto(): VelnotecCameraBridge.CapturedMedia {
        val capture = imageCapture ?: throw CameraCaptureException(
            "Camera is not started",
        )
        // The name comes from the millisecond clock, so two captures in the same millisecond would
        // use the same file.
        val file = File(captureDir, "photo-${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // takePicture delivers on the executor; suspendCancellableCoroutine bridges
        // the async callback API into a suspend function.
        val uri = suspendCancellableCoroutine<Uri> { cont ->
            try {
                capture.takePicture(
                    outputOptions,
                    cameraExecutor,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // Skips resuming a continuation that was cancelled while the capture
                            // was still running.
                            if (cont.isActive) {
                                // Falls back to a URI built from the target file when CameraX
                                // reports no saved URI.
                                val savedUri = output.savedUri ?: Uri.fromFile(file)
                                cont.resume(savedUri)
                            }
                        }

                        // Wraps the CameraX error in CameraCaptureException and keeps the original
                        // as the cause.
                        override fun onError(exception: ImageCaptureException) {
                            if (cont.isActive) {
                                cont.resumeWithException(
                                    CameraCaptureException(
                                        "Photo capture failed: ${exception.message}",
                                        exception,
                                    ),
                                )
                            }
                        }
                    },
                )
            } catch (error: Exception) {
                // Covers takePicture throwing at once, before any callback, and reports it the
                // same way as a callback error.
                if (cont.isActive) {
                    cont.resumeWithException(
                        CameraCaptureException("Photo capture failed: ${error.message}", error),
                    )
                }
            }
        }

        // A square chip should hold a square image. CameraX captures at the bound
        // ratio, so when the square ratio is selected, crop it to 1:1 before publishing.
        val finalFile = if (aspectRatio == VelnotecCameraBridge.AspectRatio.ONE_ONE) {
            // ONE_ONE binds at 4:3, so the saved frame is not square until cropped. A null from
            // the crop keeps the full-frame file.
            centerCropSquare(file) ?: file
        } else {
            file
        }

        // Measure the real, post-crop dimensions. decodeFile with inJustDecodeBounds reads
        // only the header, so this is cheap even for the full-resolution capture.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Only the header is read, so bounds.outWidth and outHeight give the size of the file as
        // it is after any crop.
        BitmapFactory.decodeFile(finalFile.absolutePath, bounds)

        // Publishing only logs its failures, so it never changes the returned media.
        publishToGallery(finalFile, mimeType = "image/jpeg", displayName = finalFile.name)

        // The returned URI always points at the cache file, not at the MediaStore copy or the
        // callback's savedUri.
        val media = VelnotecCameraBridge.CapturedMedia(
            uri = Uri.fromFile(finalFile).toString(),
            mimeType = "image/jpeg",
            width = bounds.outWidth,
            height = bounds.outHeight,
        )
        Log.d(TAG, "Photo saved: $uri -> ${media.uri}")
        return media
    }

    /**
     * Center-crops a JPEG to a square and puts it in place of [file]. Returns the same [file]
     * on success, or null on any failure so the caller can fall back to the original
     * full-frame image instead of losing the photo. The bitmap round-trip drops EXIF
     * metadata except the orientation, which is copied over.
     */
    private fun centerCropSquare(file: File): File? {
        // The crop is written beside the original and only then renamed over it.
        val croppedFile = File(file.path + ".crop")
        // Both Exception and OutOfMemoryError end in null, so every failure leaves the caller
        // holding the original file.
        return try {
            // A file that can't be decoded returns null, and the original is kept.
            val original = BitmapFactory.decodeFile(file.absolutePath) ?: return null
            // The pixels stay as the sensor gave them, so the crop keeps their orientation tag.
            val orientation = ExifInterface(file.absolutePath).getAttribute(ExifInterface.TAG_ORIENTATION)
            // Example: a 4000x3000 image gives side 3000 and offsets (500, 0), so the crop keeps
            // the middle 3000x3000 region.
            val side = minOf(original.width, original.height)
            val cropped = Bitmap.createBitmap(
                original,
                (original.width - side) / 2,
                (original.height - side) / 2,
                side,
                side,
            )
            // The 92 is the JPEG quality argument, on a 0 to 100 scale.
            val written = FileOutputStream(croppedFile).use { out ->
                cropped.compress(Bitmap.CompressFormat.JPEG, 92, out)
            }
            // createBitmap can return the source itself when the region is the whole image, as
            // with an already-square photo. The identity check stops one bitmap from being
            // recycled through both references.
            if (cropped !== original) cropped.recycle()
            original.recycle()
            if (written && orientation != null) {
                ExifInterface(croppedFile.absolutePath).apply {
                    setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                    saveAttributes()
                }
            }
            if (written && croppedFile.renameTo(file)) return file
            croppedFile.delete()
            null
        } catch (error: Exception) {
            Log.w(TAG, "Square crop failed, keeping original", error)
            croppedFile.delete()
            null
        } catch (error: OutOfMemoryError) {
            Log.w(TAG, "Square crop OOM, keeping original")
            croppedFile.delete()
            null
        }
    }

    /**
     * Needs a video-mode bind, no active recording, and RECORD_AUDIO when includeAudio is true. It
     * checks these in that order and throws on the first one that fails.
     */
    override suspend fun startVideoRecording(includeAudio: Boolean) {
        val video = videoCapture ?: throw CameraCaptureException("Camera is not started")
        if (recording != null) {
            throw CameraCaptureException("Recording already in progress")
        }
        if (includeAudio &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw SecurityException("Microphone permission is required to record with audio")
        }

        val file = File(captureDir, "video-${System.currentTimeMillis()}.mp4")
        // Created before start so the event listener can complete it, and stored so
        // stopVideoRecording can wait on it.
        val finalize = CompletableDeferred<VideoRecordEvent.Finalize>()
        recordingFinalize = finalize

        val pending = video.output
            .prepareRecording(context, FileOutputOptions.Builder(file).build())
        if (includeAudio) {
            // RECORD_AUDIO is verified above, so this call is satisfied.
            @Suppress("MissingPermission")
            pending.withAudioEnabled()
        }

        // The time is taken just before start, so it includes any startup delay before frames are
        // recorded.
        recordingStartMs = System.currentTimeMillis()
        try {
            // The listener runs on cameraExecutor. Only Finalize completes the deferred, and Start
            // and Status events are ignored.
            recording = pending.start(cameraExecutor) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    finalize.complete(event)
                }
            }
        } catch (error: Exception) {
            // Both fields are cleared on failure so the in-progress check doesn't block the next
            // attempt.
            recording = null
            recordingFinalize = null
            throw CameraCaptureException("Recording could not start: ${error.message}", error)
        }
    }

    /**
     * Stops the active recording, waits up to the timeout for Finalize, then reads size and
     * duration, copies the clip to the Gallery and returns the CameraX output URI.
     */
    override suspend fun stopVideoRecording(): VelnotecCameraBridge.CapturedMedia {
        val active = recording ?: throw CameraCaptureException("No recording in progress")
        val finalizeDeferred = recordingFinalize
            ?: throw CameraCaptureException("No recording in progress")

        try {
            active.stop()
        } catch (error: Exception) {
            // Fields are cleared even when stop throws, so a new recording can be started
            // afterwards.
            recording = null
            recordingFinalize = null
            throw CameraCaptureException("Recording could not stop: ${error.message}", error)
        }
        // Cleared before the wait, so isRecording is already false and stopPreview may unbind
        // while the clip finalizes.
        recording = null
        recordingFinalize = null

        // The clip is complete only after the Finalize event arrives; withTimeoutOrNull
        // bounds the wait so a stuck encoder can't hang the caller indefinitely.
        val finalize = withTimeoutOrNull(VIDEO_FINALIZE_TIMEOUT_MS) {
            // Completes as soon as the listener passes in the Finalize event. Otherwise the
            // timeout returns null and the call throws.
            finalizeDeferred.await()
        } ?: throw CameraCaptureException("Timed out waiting for the recording to finish")

        if (finalize.hasError()) {
            // The error value is CameraX's numeric error code, shown as it is.
            throw CameraCaptureException("Recording failed (error ${finalize.error})")
        }

        val uri = finalize.outputResults.outputUri
        // Wall-clock fallback. Example: started at 1000 and stopped at 6500 gives 5500 ms.
        val durationMs = System.currentTimeMillis() - recordingStartMs

        // Measure the clip. Any failure leaves the size 0, so the recording itself
        // never fails over a metadata read.
        var videoWidth = 0
        var videoHeight = 0
        var metaDurationMs: Long? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // The value is read as text and parsed. Example: "1280" becomes 1280, while a missing
            // or non-numeric value becomes 0.
            videoWidth = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull() ?: 0
            videoHeight = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull() ?: 0
            // Prefer the container's own duration over the stop-start clock.
            metaDurationMs = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
        } catch (error: Exception) {
            Log.w(TAG, "Could not read video metadata", error)
        } finally {
            try {
                // release can throw too. It is caught here so that it can't replace the result or
                // hide the earlier exception.
                retriever.release()
            } catch (error: Exception) {
                Log.w(TAG, "Could not release MediaMetadataRetriever", error)
            }
        }

        // Only publish when the output URI points at a file that exists on disk.
        uri.path?.let { path ->
            val file = File(path)
            // The path is used as a file path, so only an output URI that names an existing file
            // is copied to the Gallery.
            if (file.exists()) {
                publishToGallery(file, mimeType = "video/mp4", displayName = file.name)
            }
        }

        return VelnotecCameraBridge.CapturedMedia(
            uri = uri.toString(),
            mimeType = "video/mp4",
            width = videoWidth,
            height = videoHeight,
            // Prefer the container's duration; fall back to the stop-start clock.
            durationMs = metaDurationMs ?: durationMs,
        )
    }

    /** Returns true while a recording is in progress. */
    val isRecording: Boolean get() = recording != null

    /** Unbinds the camera use cases unless a recording is in progress. */
    suspend fun stopPreview() {
        // Runs on the main thread, where unbindAll is called. While a recording is active it
        // returns early and keeps every bound use case.
        withContext(Dispatchers.Main) {
            // Don't unbind mid-recording.
            if (recording != null) return@withContext
            cameraProvider?.unbindAll()
            camera = null
            imageCapture = null
            videoCapture = null
        }
    }

    /**
     * Sets released first, so any bind that starts after this fails its check. Each step logs its
     * own error and carries on, so the executor is always shut down at the end.
     */
    override suspend fun release() {
        released = true
        try {
            // Asks CameraX to stop the recording. release doesn't wait for the Finalize event.
            recording?.stop()
        } catch (error: Exception) {
            Log.w(TAG, "Error stopping recording on release", error)
        }
        recording = null
        try {
            // Unbinding happens on the main thread, and a failure is only logged so that cleanup
            // goes on.
            withContext(Dispatchers.Main) {
                cameraProvider?.unbindAll()
            }
        } catch (error: Exception) {
            Log.w(TAG, "Error unbinding on release", error)
        }
        camera = null
        imageCapture = null
        videoCapture = null
        cameraExecutor.shutdown()
    }

    /**
     * Binds Preview + ImageCapture or VideoCapture to the lifecycle, trying
     * progressively simpler configurations on failure, since some devices can't
     * bind every combination of use cases.
     *
     * bindToLifecycle must be called on the main thread.
     */
    private suspend fun bindCamera() = withContext(Dispatchers.Main) {
        // Throws IllegalStateException once release has run.
        check(!released) { "CameraXBridge is released" }
        val provider = getProvider()
        val selector = cameraSelector()

        // hasCamera can throw, and that error is reported as CameraUnavailableException.
        val hasRequestedLens = runCatching { provider.hasCamera(selector) }
            .getOrElse { throw CameraUnavailableException("Camera is not available: ${it.message}") }
        if (!hasRequestedLens) {
            throw CameraUnavailableException("No $lensFacing camera on this device")
        }

        // Most-featured configuration first; each fallback drops the least-essential
        // use case until we find one the device can actually bind.
        val attempts: List<() -> Triple<Preview, ImageCapture?, VideoCapture<Recorder>?>> = buildList {
            // Video mode tries HD then SD, then SD then LOWEST, then preview alone.
            if (videoMode) {
                add { Triple(buildPreview(), null, buildVideoCapture(listOf(Quality.HD, Quality.SD))) }
                add { Triple(buildPreview(), null, buildVideoCapture(listOf(Quality.SD, Quality.LOWEST))) }
                // Preview-only is the last resort. Even when it binds, the check after binding
                // throws, because its index is above zero.
                add { Triple(buildPreview(), null, null) }
            } else {
                // In photo mode preview-only is the second attempt, so a failed
                // Preview-plus-ImageCapture bind never returns normally.
                add { Triple(buildPreview(), buildImageCapture(), null) }
                add { Triple(buildPreview(), null, null) }
            }
        }

        var lastError: Throwable? = null
        for ((attemptIndex, buildAttempt) in attempts.withIndex()) {
            try {
                // Use cases are built inside the try, so a builder that throws counts as one
                // failed attempt.
                val (preview, capture, video) = buildAttempt()
                // Each bind starts from nothing, so use cases left from an earlier binding or
                // attempt can't combine with the new ones.
                provider.unbindAll()
                val boundCamera = when {
                    capture != null -> provider.bindToLifecycle(
                        lifecycleOwner,
                        selector,
                        preview,
                        capture,
                    )
                    video != null -> provider.bindToLifecycle(lifecycleOwner, selector, preview, video)
                    else -> provider.bindToLifecycle(lifecycleOwner, selector, preview)
                }
                camera = boundCamera
                imageCapture = capture
                videoCapture = video
                // The fields were already set, so the preview stays bound and visible while the
                // caller gets this exception.
                if (capture == null && video == null && attemptIndex > 0) {
                    // Only a pure-preview bind succeeded after a fallback — treat
                    // that as a real failure, not a silent pass.
                    throw CameraUnavailableException(
                        "Camera capture is not available on this phone right now",
                    )
                }
                return@withContext
            } catch (error: CameraUnavailableException) {
                // Passed straight on, without becoming lastError or trying any further attempt.
                throw error
            } catch (error: Throwable) {
                lastError = error
                Log.w(TAG, "Camera bind attempt ${attemptIndex + 1} failed", error)
                // runCatching keeps an unbind failure from replacing the error being handled.
                runCatching { provider.unbindAll() }
                camera = null
                imageCapture = null
                videoCapture = null
            }
        }

        // Reached only when every attempt threw something other than CameraUnavailableException.
        // The last error's message is put in the text.
        throw CameraUnavailableException(
            "Could not bind $lensFacing camera: ${lastError?.message}",
        )
    }

    /**
     * Returns the cached provider when there is one. Otherwise it waits on the future once and
     * caches the result.
     */
    private suspend fun getProvider(): ProcessCameraProvider {
        cameraProvider?.let { return it }
        // getInstance can throw; report that as an unavailable camera.
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (error: Throwable) {
            throw CameraUnavailableException("Camera is not available: ${error.message}")
        }
        val provider = suspendCancellableCoroutine<ProcessCameraProvider> { cont ->
            future.addListener(
                {
                    try {
                        // The listener runs after the future completes, so get returns without
                        // blocking or throws its failure.
                        if (cont.isActive) cont.resume(future.get())
                    } catch (error: Exception) {
                        if (cont.isActive) cont.resumeWithException(error)
                    }
                },
                ContextCompat.getMainExecutor(context),
            )
        }
        cameraProvider = provider
        return provider
    }

    private fun cameraSelector(): CameraSelector =
        CameraSelector.Builder()
            .requireLensFacing(
                if (lensFacing == VelnotecCameraBridge.LensFacing.BACK) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                },
            )
            .build()

    /**
     * Each attempt gets a new Preview attached to the same PreviewView surface.
     */
    private fun buildPreview(): Preview =
        Preview.Builder()
            .setTargetAspectRatio(cxRatio())
            .build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }

    /**
     * Flash mode starts from the stored flag, so it is the same across rebinds.
     */
    private fun buildImageCapture(): ImageCapture =
        ImageCapture.Builder()
            .setTargetAspectRatio(cxRatio())
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(
                if (flashEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF,
            )
            .build()

    /**
     * Tries the listed qualities in order. If none is supported, the fallback strategy picks the
     * nearest lower quality, or else one higher than SD.
     */
    private fun buildVideoCapture(preferredQualities: List<Quality>): VideoCapture<Recorder> {
        val recorder = Recorder.Builder()
            .setQualitySelector(
                QualitySelector.fromOrderedList(
                    preferredQualities,
                    FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
                ),
            )
            .build()
        return VideoCapture.withOutput(recorder)
    }

    /**
     * CameraX offers only 4:3 and 16:9, so ONE_ONE binds at 4:3 and capturePhoto crops it
     * afterwards. FULL binds at 16:9.
     */
    private fun cxRatio(): Int = when (aspectRatio) {
        VelnotecCameraBridge.AspectRatio.FOUR_THREE,
        VelnotecCameraBridge.AspectRatio.ONE_ONE,
        -> AspectRatio.RATIO_4_3
        VelnotecCameraBridge.AspectRatio.SIXTEEN_NINE,
        VelnotecCameraBridge.AspectRatio.FULL,
        -> AspectRatio.RATIO_16_9
    }

    /**
     * MediaStore.Images / MediaStore.Video insert so captures appear in the device
     * Gallery. The capture stays in the app cache; the MediaStore entry is a copy.
     */
    private fun publishToGallery(
        file: File,
        mimeType: String,
        displayName: String,
    ) {
        try {
            // The collection is chosen from the MIME prefix alone, so anything not starting with
            // "video/" goes to Images.
            val isVideo = mimeType.startsWith("video/")
            val collection = if (isVideo) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // RELATIVE_PATH exists only from Android Q. Older versions insert without it and
                // MediaStore picks the location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        if (isVideo) {
                            Environment.DIRECTORY_MOVIES + "/Velnotec"
                        } else {
                            Environment.DIRECTORY_PICTURES + "/Velnotec"
                        },
                    )
                }
            }
            // A null insert returns quietly, with nothing copied.
            val destination = context.contentResolver.insert(collection, values) ?: return
            // The whole cache file is streamed into the new entry. A null output stream skips the
            // copy.
            context.contentResolver.openOutputStream(destination)?.use { out ->
                file.inputStream().use { input -> input.copyTo(out) }
            }
        } catch (error: Exception) {
            // Every failure here is only logged, and the cache file and the caller's result stay
            // as they are.
            Log.w(TAG, "Gallery publish failed (capture itself is safe)", error)
        }
    }
}
