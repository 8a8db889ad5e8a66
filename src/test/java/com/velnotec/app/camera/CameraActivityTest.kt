/*
 * Drives CameraActivity under Robolectric with native graphics by clicking its bound views and
 * checking alphas, status text, toasts and the Intent the activity finishes with. Every test
 * builds the activity through open(), which registers a back and a front camera and grants camera
 * and audio permission unless told not to. The tests then poll with waitFor, which steps the main
 * looper until a condition holds or ten seconds pass. Preview frames are read back as the bitmap
 * in the preview view's first child, so a frame's width and pixel colours show which ratio and
 * camera are live.
 */
package com.velnotec.app.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.velnotec.app.R
import com.velnotec.app.camera.CameraDevice.addCamera
import com.velnotec.app.camera.CameraDevice.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, and the tests expect the permission request or the
     * missing-camera status to come out of it, so cameras and grants are put in place before
     * building.
     */
    private fun open(grant: Boolean = true, cameras: Boolean = true): CameraActivity {
        if (cameras) {
            addCamera(app, "0", CameraCharacteristics.LENS_FACING_BACK)
            addCamera(app, "1", CameraCharacteristics.LENS_FACING_FRONT)
        }
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup().get()
    }

    private fun previewFrame(activity: CameraActivity): Bitmap? {
        // The cast throws if that child is not an ImageView; no drawable, or one that is not a
        // BitmapDrawable, gives null, which awaitPreview reads as no frame yet.
        val frameView = activity.binding.previewView.getChildAt(0) as ImageView
        return (frameView.drawable as? BitmapDrawable)?.bitmap
    }

    private fun awaitPreview(activity: CameraActivity) = waitFor("a preview frame") { previewFrame(activity) != null }

    private fun result(activity: CameraActivity): Intent {
        // The finish can land several looper steps after the tap, hence the wait; a cancel instead
        // of a result fails the RESULT_OK check rather than returning an empty Intent.
        waitFor("the camera to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun ratioCyclesAndTheSquareRatioCropsThePhoto() {
        val activity = open()
        awaitPreview(activity)
        val labels = (1..4).map {
            activity.binding.btnRatio.performClick()
            activity.binding.btnRatio.text.toString()
        }
        assertEquals(listOf("4:3", "1:1", "16:9", "FULL"), labels)

        // Four taps ended on FULL, so these two give 4:3 and then 1:1. The square ratio still
        // previews a 480-wide 4:3 frame, and the photo comes back 480 × 480, its height cut down
        // to the width.
        activity.binding.btnRatio.performClick()
        activity.binding.btnRatio.performClick()
        waitFor("a 4:3 preview frame") { previewFrame(activity)?.width == 480 }
        activity.binding.btnShutter.performClick()
        val data = result(activity)
        assertEquals(480, data.getIntExtra(CameraActivity.EXTRA_MEDIA_WIDTH, 0))
        assertEquals(480, data.getIntExtra(CameraActivity.EXTRA_MEDIA_HEIGHT, 0))
    }

    @Test
    fun flashLightsThePhoto() {
        val activity = open()
        awaitPreview(activity)
        activity.binding.btnFlash.performClick()
        assertEquals(1.0f, activity.binding.btnFlash.alpha)
        activity.binding.btnShutter.performClick()
        val data = result(activity)
        val photo = BitmapFactory.decodeFile(Uri.parse(data.getStringExtra(CameraActivity.EXTRA_MEDIA_URI)).path)
        // The back camera's scene is (40, 70, 110); the flash lifts it by 100.
        val scene = listOf(photo.getPixel(2, 2), photo.getPixel(2, 320)).minBy { Color.red(it) }
        // The two pixels are 318 rows apart, so at most one lies in the 80-row moving band, and
        // the one with the lower red is kept. With the flash its red is 40 + 100 = 140, above 120,
        // while unlit it would be 40.
        assertTrue("red ${Color.red(scene)}", Color.red(scene) > 120)
    }

    @Test
    fun videoTabThenShutterRecordsAClip() {
        val activity = open()
        awaitPreview(activity)
        activity.binding.modeVideo.performClick()
        assertEquals(1.0f, activity.binding.modeVideo.alpha)
        assertEquals(0.55f, activity.binding.modePhoto.alpha)
        // The rebind for video runs on the main looper.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // Recording has started once bridge.isRecording turns true, and the indicator must be
        // visible by then; the following 330 ms is ten frames of 33 ms.
        activity.binding.btnShutter.performClick()
        waitFor("recording to start") { activity.bridge.isRecording }
        assertEquals(View.VISIBLE, activity.binding.recordingIndicator.visibility)
        // Ten frames' worth of recording.
        ShadowLooper.idleMainLooper(330, TimeUnit.MILLISECONDS)

        // The second tap stops and finishes: the indicator hides, the file is named video-*.mp4,
        // and bytes 4 to 7 read ftyp, the type field of the box an MP4 file opens with. The -1
        // default makes a missing duration extra fail.
        activity.binding.btnShutter.performClick()
        val data = result(activity)
        assertEquals(View.GONE, activity.binding.recordingIndicator.visibility)
        assertEquals("video/mp4", data.getStringExtra(CameraActivity.EXTRA_MEDIA_MIME))
        val file = File(Uri.parse(data.getStringExtra(CameraActivity.EXTRA_MEDIA_URI)).path!!)
        assertTrue(file.name.startsWith("video-") && file.name.endsWith(".mp4"))
        assertEquals("ftyp", String(file.readBytes().copyOfRange(4, 8)))
        assertTrue(data.getLongExtra(CameraActivity.EXTRA_MEDIA_DURATION, -1) >= 0)
    }

    @Test
    fun gridFlipAndClose() {
        val activity = open()
        awaitPreview(activity)
        activity.binding.btnGrid.performClick()
        waitFor("the grid") { activity.binding.gridOverlay.visibility == View.VISIBLE }
        activity.binding.btnGrid.performClick()
        waitFor("the grid to hide") { activity.binding.gridOverlay.visibility == View.GONE }

        // The back camera's scene is blue, the front camera's warm.
        assertTrue(Color.blue(scene(previewFrame(activity)!!)) > Color.red(scene(previewFrame(activity)!!)))
        // Right after open() the back camera's frame is bluer than it is red; after the switch,
        // frames are polled until one is warmer. scene() throws if both sampled pixels are grey.
        activity.binding.btnSwitch.performClick()
        waitFor("the front camera") { previewFrame(activity)?.let { Color.red(scene(it)) > Color.blue(scene(it)) } == true }

        activity.binding.btnClose.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** The scene's colour away from the moving band (80 rows, so at most one of two rows 320 apart). */
    private fun scene(frame: Bitmap): Int =
        listOf(frame.getPixel(2, 2), frame.getPixel(2, 322)).first { Color.red(it) != Color.green(it) || Color.green(it) != Color.blue(it) }

    @Test
    fun deniedPermissionShowsTheStatus() {
        // Without grants the activity asks for CAMERA alone, not RECORD_AUDIO; the test then
        // delivers the DENIED answer itself through onRequestPermissionsResult.
        val activity = open(grant = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the status") { activity.binding.arStatusText.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.camera_permission_denied), activity.binding.arStatusText.text.toString())
    }

    @Test
    fun noCameraShowsTheStatusAndTheShutterFails() {
        // With no camera registered, the shutter only posts a toast, which arrives some steps
        // later, and sets no result, so the activity stays open.
        val activity = open(cameras = false)
        waitFor("the status") { activity.binding.arStatusText.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.camera_no_camera), activity.binding.arStatusText.text.toString())

        activity.binding.btnShutter.performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Camera is not started", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun arReportsNotConfiguredWithoutAToken() {
        val activity = open()
        awaitPreview(activity)
        // With no token in the metadata the config reports NOT_CONFIGURED; tapping AR then only
        // shows that text, leaves the preview visible and keeps the button at the dimmed 0.55.
        assertEquals(CameraKitConfig.Status.NOT_CONFIGURED, CameraKitConfig.status(activity))
        activity.binding.btnAr.performClick()
        assertEquals(activity.getString(R.string.camera_kit_not_configured), activity.binding.arStatusText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.previewView.visibility)
        assertEquals(0.55f, activity.binding.btnAr.alpha)
    }

    // A token set by test code only, and a device with GL ES 3.
    private fun withArToken() {
        // The metadata Bundle is replaced whole and holds only the token; 0x30000 has 3 in the
        // high 16 bits of reqGlEsVersion, meaning GL ES 3.0. Both AR-token tests call this before
        // open().
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            android.os.Bundle().apply { putString("com.belrorix.camerakit.api.token", "test-token") }
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
    }

    @Test
    fun arWithATokenListsTheAppsGroupAndTakesAnArPhoto() {
        withArToken()
        val activity = open()
        awaitPreview(activity)
        activity.binding.btnAr.performClick()
        // The app's lens group is not in the catalogue, so its repository answers with no lenses.
        waitFor("the lens query") { activity.binding.arStatusText.text.toString() == activity.getString(R.string.no_lenses) }
        assertEquals(1.0f, activity.binding.btnAr.alpha)
        assertEquals(View.GONE, activity.binding.previewView.visibility)

        activity.binding.btnShutter.performClick()
        val data = result(activity)
        assertEquals("image/jpeg", data.getStringExtra(CameraActivity.EXTRA_MEDIA_MIME))
        assertTrue(Uri.parse(data.getStringExtra(CameraActivity.EXTRA_MEDIA_URI)).path!!.contains("ar-photo-"))
    }

    @Test
    fun arIsEnteredOnceForADoubleTapAndKeptWhileItRecords() {
        withArToken()
        val activity = open()
        awaitPreview(activity)
        // Taking the child count first lets the test show that the double tap adds exactly one
        // layer to cameraRoot, not two; the second tap, arriving while AR is being entered, must
        // not start another.
        val layers = activity.binding.cameraRoot.childCount
        activity.binding.btnAr.performClick()
        activity.binding.btnAr.performClick()
        waitFor("the lens query") { activity.binding.arStatusText.text.toString() == activity.getString(R.string.no_lenses) }
        assertEquals(layers + 1, activity.binding.cameraRoot.childCount)

        activity.binding.modeVideo.performClick()
        activity.binding.btnShutter.performClick()
        waitFor("AR recording") { activity.lensProvider?.isArRecording == true }
        // Leaving AR now would lose the clip, so the tap is ignored.
        activity.binding.btnAr.performClick()
        assertTrue(activity.lensProvider?.isArRecording == true)
        activity.binding.btnShutter.performClick()
        val data = result(activity)
        assertEquals("video/mp4", data.getStringExtra(CameraActivity.EXTRA_MEDIA_MIME))
        assertEquals(View.GONE, activity.binding.recordingIndicator.visibility)
    }
}
