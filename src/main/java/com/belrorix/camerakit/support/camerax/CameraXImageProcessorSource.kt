/*
 * An image source for a session, backed by CameraX. startPreview binds an ImageAnalysis and a
 * VideoCapture for the chosen camera to the lifecycle owner; every analysed frame goes, as a bitmap,
 * to the attached image processor, which renders it. takePhoto hands over the next rendered frame;
 * takeVideo records the camera stream until the returned handle is closed, then hands over the
 * file. stopPreview unbinds the camera.
 */
package com.belrorix.camerakit.support.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.belrorix.camerakit.BitmapFrame
import com.belrorix.camerakit.BitmapOutput
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.Source
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.support.camera.AllowsCameraPreview
import com.belrorix.camerakit.support.camera.AllowsPhotoCapture
import com.belrorix.camerakit.support.camera.AllowsSnapshotCapture
import com.belrorix.camerakit.support.camera.AspectRatio as PreviewAspectRatio
import java.io.Closeable
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** Feeds a session's [ImageProcessor] with CameraX frames and captures its rendered output. */
class CameraXImageProcessorSource(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : Source<ImageProcessor>, AllowsCameraPreview, AllowsPhotoCapture, AllowsSnapshotCapture {

    private companion object {
        const val TAG = "CameraXImageProcessorSource"
    }

    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val input = CameraInput()
    private val snapshots = SnapshotOutput()
    private var provider: ProcessCameraProvider? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    @Volatile
    private var facingFront = false
    /** False once stopPreview runs, so a bind still waiting for the provider is dropped. */
    private var previewWanted = false

    override fun attach(processor: ImageProcessor): Closeable {
        val inputConnection = processor.connectInput(input)
        val outputConnection = processor.connectOutput(snapshots)
        return Closeable {
            inputConnection.close()
            outputConnection.close()
        }
    }

    /**
     * Binds the front or back camera at the configured aspect ratio; frames start once CameraX has
     * bound it, and [callback] tells whether it did. The input options are not applied here.
     */
    override fun startPreview(
        configuration: AllowsCameraPreview.Configuration,
        inputOptions: Set<ImageProcessor.Input.Option>,
        callback: (Boolean) -> Unit,
    ) {
        this.facingFront = configuration.facingFront
        val ratio = (configuration as? AllowsCameraPreview.Configuration.Default)?.aspectRatio
        previewWanted = true
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            if (!previewWanted) return@addListener callback(false)
            try {
                bind(future.get().also { provider = it }, ratio)
                callback(true)
            } catch (error: Exception) {
                Log.w(TAG, "Could not start the camera preview", error)
                callback(false)
            }
        }, mainExecutor)
    }

    override fun stopPreview() {
        previewWanted = false
        provider?.unbindAll()
        videoCapture = null
    }

    private fun bind(provider: ProcessCameraProvider, ratio: PreviewAspectRatio?) {
        provider.unbindAll()
        val selector = CameraSelector.Builder()
            .requireLensFacing(if (facingFront) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
            .build()
        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(
                if (ratio == PreviewAspectRatio.RATIO_4_3) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9,
            )
            .build()
            .apply {
                setAnalyzer(mainExecutor) { image ->
                    // toBitmap keeps the sensor's turn, so the frame is turned upright here.
                    val frame = image.toBitmap()
                    val rotation = image.imageInfo.rotationDegrees
                    input.deliver(
                        if (rotation == 0) frame
                        else Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { postRotate(rotation.toFloat()) }, true),
                    )
                    image.close()
                }
            }
        val video = VideoCapture.withOutput(
            Recorder.Builder()
                .setQualitySelector(
                    QualitySelector.fromOrderedList(
                        listOf(Quality.HD, Quality.SD),
                        FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
                    ),
                )
                .build(),
        )
        provider.bindToLifecycle(lifecycleOwner, selector, analysis, video)
        videoCapture = video
    }

    /** Hands the next rendered frame to [onAvailable]. */
    fun takePhoto(onAvailable: Consumer<Bitmap>) {
        snapshots.pending.add(onAvailable)
    }

    override fun takePhoto(onAvailable: (Bitmap) -> Unit) = takePhoto(Consumer { onAvailable(it) })

    /** The rendered frame is the snapshot, as for a photo. */
    override fun takeSnapshot(onAvailable: (Bitmap) -> Unit) = takePhoto(Consumer { onAvailable(it) })

    /**
     * Records until the returned handle is closed; then the finished file goes to [onAvailable].
     * Needs a running preview.
     */
    fun takeVideo(onAvailable: Consumer<File>): Closeable {
        val capture = videoCapture ?: throw IllegalStateException("The camera preview is not running")
        val dir = File(context.cacheDir, "camerakit").apply { mkdirs() }
        val file = File(dir, "video-${System.currentTimeMillis()}.mp4")
        val recording = capture.output
            .prepareRecording(context, FileOutputOptions.Builder(file).build())
            .start(mainExecutor) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    if (event.hasError()) Log.w(TAG, "Recording failed (error ${event.error})") else onAvailable.accept(file)
                }
            }
        return Closeable { recording.stop() }
    }

    /** The camera frames, as the processor reads them. */
    private inner class CameraInput : ImageProcessor.Input {
        private val subscribers = CopyOnWriteArrayList<Consumer<ImageProcessor.Input>>()
        @Volatile
        private var latest: CameraFrame? = null

        override val width: Int get() = latest?.bitmap?.width ?: 0
        override val height: Int get() = latest?.bitmap?.height ?: 0
        /** Frames arrive upright. */
        override val rotationDegrees: Int get() = 0
        override val facingFront: Boolean get() = this@CameraXImageProcessorSource.facingFront

        override fun readFrame(): ImageProcessor.Input.Frame? = latest

        override fun subscribeTo(onFrameAvailable: Consumer<ImageProcessor.Input>): Closeable {
            subscribers.add(onFrameAvailable)
            return Closeable { subscribers.remove(onFrameAvailable) }
        }

        /** The frames are in memory, so there is no texture to attach. */
        override fun attachToGlContext(textureId: Int) = Unit

        override fun detachFromGlContext() = Unit

        fun deliver(frame: Bitmap) {
            latest = CameraFrame(frame, SystemClock.elapsedRealtimeNanos())
            for (subscriber in subscribers) subscriber.accept(this)
        }
    }

    private class CameraFrame(override val bitmap: Bitmap, override val timestamp: Long) : BitmapFrame {
        /** CameraX reports no field of view with a frame; 0 means unknown. */
        override val horizontalFieldOfView: Float get() = 0f
        override val verticalFieldOfView: Float get() = 0f
        /** The frame is upright, so the transformation is the identity. */
        override val transformationMatrix: FloatArray
            get() = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)

        /** The bitmap stays with the view it is shown in; nothing to give back. */
        override fun recycle() = Unit
    }

    /** Receives the rendered frames; each waiting photo request gets its own copy of the next one. */
    private class SnapshotOutput : BitmapOutput {
        val pending = ConcurrentLinkedQueue<Consumer<Bitmap>>()
        override val purpose = ImageProcessor.Output.Purpose.SNAPSHOT

        override fun write(frame: Bitmap) {
            while (true) {
                val request = pending.poll() ?: break
                request.accept(frame.copy(Bitmap.Config.ARGB_8888, false))
            }
        }

        /** Frames are pushed through [write]; there is nothing to pull. */
        override fun writeFrame(): ImageProcessor.Output.Frame? = null
    }
}
