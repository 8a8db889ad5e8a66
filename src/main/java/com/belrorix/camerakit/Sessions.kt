/*
 * Entry point of the SDK: whether this device can run Camera Kit, and the builder of new sessions.
 */
package com.belrorix.camerakit

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** Creates sessions and reports whether the device can run them. */
object Sessions {

    /** OpenGL ES 3.0, the lowest version the lens renderer runs on. */
    private const val MIN_GL_ES_VERSION = 0x30000

    /** True when the device offers the OpenGL ES version the lens renderer needs. */
    @JvmStatic
    fun supported(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.deviceConfigurationInfo.reqGlEsVersion >= MIN_GL_ES_VERSION
    }

    /** A builder for a session that lives in [context] and follows [lifecycleOwner]. */
    @JvmStatic
    fun newBuilder(context: Context, lifecycleOwner: LifecycleOwner): Session.Builder =
        LensSession.Builder(context, lifecycleOwner)
}
