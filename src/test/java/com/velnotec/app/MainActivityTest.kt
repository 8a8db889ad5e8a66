/*
 * Tests MainActivity's WebView wiring by building a fresh activity in each test and reading the
 * WebView's shadow for the last loaded URL and the installed client. The error test calls the
 * client's onReceivedError directly and follows the overlay through the retry button. The
 * navigation test asks shouldOverrideUrlLoading about a page under the home URL and about an
 * outside URL. Each request is a hand-made main-frame WebResourceRequest.
 */
package com.velnotec.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startLoadsTheWebHomeUnderTheSplash() {
        // setup() runs the lifecycle through resume, so the start-up load has already been handed
        // to the WebView when lastLoadedUrl is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals(activity.getString(R.string.web_home_url), web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.binding.splashOverlay.visibility)
        assertEquals(View.GONE, activity.binding.errorOverlay.visibility)
    }

    @Test
    fun loadErrorShowsTheOverlayAndRetryReloads() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.binding.webView
        val request = mainFrameRequest(activity.getString(R.string.web_home_url))
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "net::ERR_CONNECTION_REFUSED"
        }
        // The error goes straight to the installed client, as the WebView would report a failed
        // main-frame load of the home URL.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
        assertEquals(View.VISIBLE, activity.binding.errorOverlay.visibility)
        assertEquals(activity.getString(R.string.web_load_error), activity.binding.webTitle.text.toString())

        // Loading another URL first means the check after the click passes only if retry itself
        // loads the home URL again, not because start-up left it as the last load.
        webView.loadUrl("about:blank")
        activity.binding.retryButton.performClick()
        assertEquals(View.GONE, activity.binding.errorOverlay.visibility)
        assertEquals(activity.getString(R.string.web_home_url), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun onlyTheAppsOwnOriginLoadsBesideTheNativeBridge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient
        val ownPage = activity.getString(R.string.web_home_url) + "rides"
        // A page under the home URL returns false, so the WebView loads it itself and no activity
        // is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrameRequest(ownPage)))
        assertNull(shadowOf(activity).nextStartedActivity)

        // An outside URL is claimed (true) and handed off as an ACTION_VIEW intent that carries
        // the same URL as its data.
        assertTrue(client.shouldOverrideUrlLoading(webView, mainFrameRequest("https://example.org/")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/", opened.dataString)
    }

    /**
     * Only getUrl and isForMainFrame matter to these tests; the other members return fixed values
     * to satisfy the interface.
     */
    private fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
