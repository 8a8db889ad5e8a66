/*
 * Checks the bridge between the page and the native camera. The tests fetch the object registered
 * on the WebView as VelnotecNative and call it as the page would. They then follow the
 * CameraActivity intent it starts and replay that activity's result into MainActivity. The page's
 * answer is read back from the last JavaScript the WebView evaluated. The photo test registers a
 * camera and grants CAMERA before MainActivity starts; the cancel test needs only the started
 * intent.
 */
package com.velnotec.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import com.velnotec.app.bridge.NativeBridge
import com.velnotec.app.camera.CameraActivity
import com.velnotec.app.camera.CameraDevice
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeCameraTest {

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The cast throws if nothing is registered under that name, or if an object of another type
     * is.
     */
    private fun bridgeOf(activity: MainActivity) =
        shadowOf(activity.binding.webView).getJavascriptInterface("VelnotecNative") as NativeBridge

    /** The object the page's onNativeCameraResult was called with. */
    private fun pageResult(activity: MainActivity): JSONObject {
        val script = shadowOf(activity.binding.webView).lastEvaluatedJavascript
        // Strips the call wrapper, so "window.onNativeCameraResult({\"status\":\"ok\"});" parses
        // as {"status":"ok"}. It assumes the last evaluated script is that call.
        return JSONObject(script.substringAfter("window.onNativeCameraResult(").removeSuffix(");"))
    }

    @Test
    fun theBridgeAnswersThePage() {
        val bridge = bridgeOf(start())
        assertTrue(bridge.isNativeApp())
        assertEquals("0.1.66", bridge.getAppVersion())
        val status = JSONObject(bridge.getCameraKitStatus())
        // Without configuration, the status JSON carries both a status string and a boolean
        // configured flag, and the test checks both.
        assertEquals("not_configured", status.getString("status"))
        assertEquals(false, status.getBoolean("configured"))
    }

    @Test
    fun thePageOpensTheCameraAndGetsThePhoto() {
        val app = RuntimeEnvironment.getApplication()
        // The camera and the permission are in place before start(), so both exist by the time
        // openCamera runs.
        CameraDevice.addCamera(app, "0", CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = start()
        bridgeOf(main).openCamera("photo")
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, request.component!!.className)
        assertEquals("photo", request.getStringExtra(CameraActivity.EXTRA_MODE))

        // CameraActivity is built by hand from the captured intent, because the runner only
        // records startActivityForResult and does not launch the target.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request).setup().get()
        // The preview's first child is an ImageView that gets a drawable once a frame is shown, so
        // the shutter is pressed only after a frame is on screen.
        CameraDevice.waitFor("a preview frame") { camera.binding.previewView.getChildAt(0).let { (it as android.widget.ImageView).drawable != null } }
        camera.binding.btnShutter.performClick()
        // Finishing is the sign that the photo was written and the result was set.
        CameraDevice.waitFor("the photo") { camera.isFinishing }
        // receiveResult replays the camera's result code and intent into MainActivity, whose
        // result handling calls the page.
        shadowOf(main).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        val result = pageResult(main)
        assertEquals("ok", result.getString("status"))
        assertEquals("image/jpeg", result.getString("mimeType"))
        assertEquals(shadowOf(camera).resultIntent.getStringExtra(CameraActivity.EXTRA_MEDIA_URI), result.getString("uri"))
        // The page gets the photo's pixel size, 360 by 640, and durationMs -1 for a still image.
        assertEquals(360, result.getInt("width"))
        assertEquals(640, result.getInt("height"))
        assertEquals(-1L, result.getLong("durationMs"))
        assertTrue(result.getString("fileName").endsWith(".jpg"))
    }

    @Test
    fun anythingButVideoOpensPhotoAndACancelReachesThePage() {
        val main = start()
        // The mode match is exact and case-sensitive: "video" passes through, while "Video"
        // becomes "photo", as would any other string.
        bridgeOf(main).openCamera("video")
        assertEquals("video", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra(CameraActivity.EXTRA_MODE))
        bridgeOf(main).openCamera("Video")
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("photo", request.getStringExtra(CameraActivity.EXTRA_MODE))

        // A cancel with an empty intent still produces a call into the page, with status
        // "cancelled".
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, Intent())
        assertEquals("cancelled", pageResult(main).getString("status"))
    }
}
