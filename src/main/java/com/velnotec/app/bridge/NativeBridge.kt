/*
 * Exposes a small native API to the web page: a native-app flag, a fixed version string, Camera
 * Kit readiness as a JSON string, and a camera launcher. Camera requests are narrowed to photo or
 * video and handed to the activity on its UI thread, because interface calls do not arrive on it.
 */
package com.velnotec.app.bridge

import android.webkit.JavascriptInterface
import com.velnotec.app.MainActivity
import com.velnotec.app.camera.CameraKitConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * The JavaScript interface exposed to the web page.
 * Only the methods annotated with @JavascriptInterface are visible, nothing else in this class is
 * exposed to the page.
 */
class NativeBridge(private val activity: MainActivity) {

    /** Always true on Android. */
    @JavascriptInterface
    fun isNativeApp(): Boolean = true

    @JavascriptInterface
    fun getAppVersion(): String = "0.1.66"

    /**
     * Reports whether Camera Kit is ready to power the native camera. Returns a JSON object of the form
     * `{ "status": "<configured|not_configured|unsupported_device>", "configured": <bool> }`.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getCameraKitStatus(): String {
        val status = CameraKitConfig.status(activity)
        // Lowercasing the enum name produces, for example, "unsupported_device" from
        // UNSUPPORTED_DEVICE.
        return JSONObject()
            .put("status", status.name.lowercase())
            .put("configured", status == CameraKitConfig.Status.CONFIGURED)
            .toString()
    }

    /**
     * Opens the in-app camera in the given mode. Anything other than "video" falls back to "photo".
     */
    @JavascriptInterface
    fun openCamera(mode: String) {
        // The match is exact and case-sensitive, so "Video" or an empty string opens photo mode.
        val safeMode = if (mode == "video") "video" else "photo"
        activity.runOnUiThread {
            activity.openNativeCamera(safeMode)
        }
    }
}
