/*
 * Declares a suspend-based camera contract: a caller asks for camera and optional microphone
 * permission, starts a preview for a lens and aspect ratio, adjusts it, then captures a photo or
 * brackets a video between start and stop, finally calling release.
 */
package com.velnotec.app.camera

interface VelnotecCameraBridge {
    suspend fun requestPermissions(includeMicrophone: Boolean): PermissionResult

    suspend fun startPreview(lensFacing: LensFacing, aspectRatio: AspectRatio)

    suspend fun switchCamera(): LensFacing

    suspend fun setFlash(enabled: Boolean)

    suspend fun setZoom(ratio: Float)

    suspend fun setGridVisible(visible: Boolean)

    @Throws(CameraCaptureException::class)
    suspend fun capturePhoto(): CapturedMedia

    suspend fun startVideoRecording(includeAudio: Boolean)

    suspend fun stopVideoRecording(): CapturedMedia

    suspend fun release()

    enum class LensFacing {
        FRONT,
        BACK,
    }

    enum class AspectRatio {
        FULL,
        FOUR_THREE,
        ONE_ONE,
        SIXTEEN_NINE,
    }

    data class PermissionResult(
        val cameraGranted: Boolean,
        val microphoneGranted: Boolean,
    )

    /**
     * durationMs defaults to null whenever a result leaves it out.
     */
    data class CapturedMedia(
        val uri: String,
        val mimeType: String,
        val width: Int,
        val height: Int,
        val durationMs: Long? = null,
    )
}
