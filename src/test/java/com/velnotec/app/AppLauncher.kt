/*
 * The app's start on this machine: Robolectric is the Android host here. main() runs the host
 * below, which starts the backend stand-in (BackendServer, at web_home_url), then launches
 * MainActivity as the launcher intent would, prints what the screen shows (visible texts and
 * which overlay is up) and writes a PNG of the window to target/screen.png.
 */
package com.velnotec.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velnotec.server.BackendServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        printScreen(activity)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        fun printScreen(activity: MainActivity) {
            val root = activity.window.decorView
            val b = activity.binding
            println("MainActivity started; loaded: ${org.robolectric.Shadows.shadowOf(b.webView).lastLoadedUrl}")
            val overlays = listOf("splash" to b.splashOverlay, "error" to b.errorOverlay, "native" to b.nativeScroll)
                .filter { it.second.isShown }.map { it.first }
            println("overlay up: ${overlays.ifEmpty { listOf("none (web)") }.joinToString()}")
            println("visible texts:")
            texts(root).forEach { println("  $it") }
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        }

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
