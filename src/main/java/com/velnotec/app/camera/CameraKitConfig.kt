/*
 * Decides whether Camera Kit can run. status reads the API token from the application's manifest
 * meta-data and, only when the token is non-blank, asks Sessions.supported about the device.
 * Failures along the way become a negative status instead of propagating. The app ID and lens
 * group ID are fixed strings, and lensIds splits a comma-separated string into trimmed, non-empty
 * ids.
 */
package com.velnotec.app.camera

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.belrorix.camerakit.Sessions

/**
 * Camera Kit credentials and availability checks. The API token is read from the application's
 * manifest meta-data rather than embedded in source.
 */
object CameraKitConfig {

    private const val TAG = "CameraKitConfig"
    private const val TOKEN_META_DATA = "com.belrorix.camerakit.api.token"

    enum class Status {
        /** The API token meta-data is missing or blank. */
        NOT_CONFIGURED,

        /** [com.belrorix.camerakit.Sessions.supported] returned false or failed on this device. */
        UNSUPPORTED_DEVICE,

        /** An API token is present and the device reports Camera Kit support. */
        CONFIGURED,
    }

    /**
     * Reports Camera Kit readiness for this device: [Status.NOT_CONFIGURED] without an API token,
     * [Status.UNSUPPORTED_DEVICE] when [com.belrorix.camerakit.Sessions.supported] is false or throws,
     * otherwise [Status.CONFIGURED].
     */
    fun status(context: Context): Status = when {
        // The token is checked first and when branches run in order, so a missing token reports
        // NOT_CONFIGURED even on an unsupported device, and supported() is then never called. A
        // token of only whitespace counts as missing.
        apiToken(context).isBlank() -> Status.NOT_CONFIGURED
        !try {
            Sessions.supported(context)
        } catch (e: Exception) {
            Log.w(TAG, "Camera Kit supported() check failed, treating as unsupported", e)
            // A throwing support check is logged and treated like false, so it yields
            // UNSUPPORTED_DEVICE.
            false
        } -> Status.UNSUPPORTED_DEVICE
        else -> Status.CONFIGURED
    }

    /** Returns the API token from the application's meta-data, or the empty string if it is missing. */
    fun apiToken(context: Context): String = try {
        // A missing meta-data bundle or key gives null, and orEmpty turns that into the empty
        // string, which status reports as NOT_CONFIGURED.
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString(TOKEN_META_DATA)
            .orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        Log.w(TAG, "Could not read application meta-data", e)
        ""
    }

    /** The Camera Kit App ID. */
    val appId: String get() = "YOUR_CAMERA_KIT_APP_ID"

    /** The Camera Kit lens Group ID. */
    val lensGroupId: String get() = "YOUR_CAMERA_KIT_LENS_GROUP_ID"

    /** Optional explicit lens ids (comma-separated); empty, so the list is empty. */
    val lensIds: List<String>
        get() = ""
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
}
