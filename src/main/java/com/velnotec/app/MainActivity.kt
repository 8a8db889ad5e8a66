/*
 * The app's start. Shows the web app in a WebView under a splash overlay, with a bottom nav and a
 * native area that the native screens are built into. A page that fails to load raises the error
 * overlay, whose retry button loads the page again.
 */
package com.velnotec.app

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.velnotec.app.bridge.NativeBridge
import com.velnotec.app.camera.CameraActivity
import com.velnotec.app.databinding.ActivityMainBinding
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.addJavascriptInterface(NativeBridge(this), NATIVE_BRIDGE_NAME)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
                view.title?.takeIf { it.isNotBlank() }?.let { binding.webTitle.text = it }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing raises the overlay; a missing image does not.
                if (request.isForMainFrame) showLoadError()
            }
        }
        binding.retryButton.setOnClickListener { loadHome() }
        binding.webBack.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() }
        binding.splashGetStarted.setOnClickListener { binding.splashOverlay.visibility = View.GONE }
        binding.splashSignIn.setOnClickListener { binding.splashOverlay.visibility = View.GONE }
        loadHome()
    }

    private fun loadHome() {
        binding.errorOverlay.visibility = View.GONE
        binding.webTitle.text = getString(R.string.app_name)
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(getString(R.string.web_home_url))
    }

    /** Raises the error overlay and names the failure in the title bar. */
    fun showLoadError() {
        binding.progressBar.visibility = View.GONE
        binding.webTitle.text = getString(R.string.web_load_error)
        binding.errorOverlay.visibility = View.VISIBLE
    }

    /** Hands the camera's result (or its cancel) to the page that opened it. */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val payload = if (result.resultCode == RESULT_OK && data != null) {
            JSONObject()
                .put("status", "ok")
                .put("uri", data.getStringExtra(CameraActivity.EXTRA_MEDIA_URI))
                .put("mimeType", data.getStringExtra(CameraActivity.EXTRA_MEDIA_MIME))
                .put("width", data.getIntExtra(CameraActivity.EXTRA_MEDIA_WIDTH, 0))
                .put("height", data.getIntExtra(CameraActivity.EXTRA_MEDIA_HEIGHT, 0))
                .put("durationMs", data.getLongExtra(CameraActivity.EXTRA_MEDIA_DURATION, -1L))
                .put("fileName", data.getStringExtra(CameraActivity.EXTRA_MEDIA_FILE_NAME))
        } else {
            JSONObject().put("status", "cancelled")
        }
        binding.webView.evaluateJavascript("window.$CAMERA_RESULT_CALLBACK && window.$CAMERA_RESULT_CALLBACK($payload);", null)
    }

    /** Opens the native camera in [mode] ("photo" or "video"); the page's NativeBridge.openCamera calls it. */
    fun openNativeCamera(mode: String) {
        cameraLauncher.launch(Intent(this, CameraActivity::class.java).putExtra(CameraActivity.EXTRA_MODE, mode))
    }

    private companion object {
        /** The page reaches NativeBridge as window.VelnotecNative. */
        const val NATIVE_BRIDGE_NAME = "VelnotecNative"
        /** The page's function that receives the camera result. */
        const val CAMERA_RESULT_CALLBACK = "onNativeCameraResult"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
