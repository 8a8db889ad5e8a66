/*
 * The app's start. Shows the web app in a WebView under a splash overlay, with a bottom nav and a
 * native area that the native screens are built into. A page that fails to load raises the error
 * overlay, whose retry button loads the page again.
 */
package com.velnotec.app

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velnotec.app.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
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

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
