// Stand-in for LiveKit's io.livekit.android.renderer.SurfaceViewRenderer (the WebRTC video view);
// the app only creates it and passes it around, so it is a plain SurfaceView.
package io.livekit.android.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

open class SurfaceViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs)
