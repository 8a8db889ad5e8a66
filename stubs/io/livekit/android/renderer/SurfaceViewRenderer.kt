// Stand-in for LiveKit's io.livekit.android.renderer.SurfaceViewRenderer (the WebRTC video view);
// the app only passes it around, so it is a plain SurfaceView.
package io.livekit.android.renderer

import android.content.Context
import android.view.SurfaceView

open class SurfaceViewRenderer(context: Context) : SurfaceView(context)
