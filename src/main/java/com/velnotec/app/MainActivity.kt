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
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velnotec.app.databinding.ActivityMainBinding
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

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

    // ---- The native screens, built in code into binding.nativeContent, and the backend calls ----

    /** The ride form's location fields; each field's tag holds its suggestion box. */
    class BookingLocationInputs(val state: EditText, val town: EditText, val area: EditText)

    /** A place found by the place search. */
    class PlaceHit(val name: String, val lat: Double, val lng: Double)

    /** What the registration screens collect before the account is created. */
    class RegDraft {
        var email = ""
        var firstName = ""
        var lastName = ""
    }

    /** One field of the sell form, as the backend lists it. */
    class SellField(val key: String, val label: String)

    enum class PhoneTab { HOME, SOCIAL, CREATE, WALLET, PROFILE }

    val regDraft = RegDraft()
    var appUnlocked = false

    val rideNigeriaStates = listOf(
        "Abia", "Adamawa", "Akwa Ibom", "Anambra", "Bauchi", "Bayelsa", "Benue", "Borno", "Cross River",
        "Delta", "Ebonyi", "Edo", "Ekiti", "Enugu", "FCT Abuja", "Gombe", "Imo", "Jigawa", "Kaduna", "Kano",
        "Katsina", "Kebbi", "Kogi", "Kwara", "Lagos", "Nasarawa", "Niger", "Ogun", "Ondo", "Osun", "Oyo",
        "Plateau", "Rivers", "Sokoto", "Taraba", "Yobe", "Zamfara",
    )

    /** One tappable row of a suggestion box. */
    fun rideSuggestionRow(text: String, onPick: () -> Unit): View = TextView(this).apply {
        this.text = text
        setPadding(dp(12), dp(10), dp(12), dp(10))
        setOnClickListener { onPick() }
    }

    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** The backend's base URL: the host of the web app (web_home_url) serves the API too. */
    private val apiBase: String get() = getString(R.string.web_home_url).trimEnd('/')
    private var sessionCookie: String? = null

    /** Posts [body] to the backend at [path]; [done] runs on the main thread with the reply or an error text. */
    internal fun httpJson(path: String, body: JSONObject, done: (JSONObject?, String?) -> Unit) =
        request("POST", path, body.toString(), done)

    /** Runs the backend query procedure [name] with [input]; [done] gets the reply's data or an error text. */
    fun apiQuery(name: String, input: JSONObject, done: (Any?, String?) -> Unit) =
        request("GET", "/api/query/$name?input=" + URLEncoder.encode(input.toString(), "UTF-8"), null) { reply, err ->
            done(reply?.opt("data"), err)
        }

    fun dataArray(data: Any?): JSONArray = data as? JSONArray ?: JSONArray()

    private fun request(method: String, path: String, body: String?, done: (JSONObject?, String?) -> Unit) {
        thread {
            val (reply, err) = try {
                val conn = URL(apiBase + path).openConnection() as HttpURLConnection
                conn.requestMethod = method
                conn.setRequestProperty("Accept", "application/json")
                sessionCookie?.let { conn.setRequestProperty("Cookie", it) }
                if (body != null) {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.outputStream.use { it.write(body.toByteArray()) }
                }
                conn.getHeaderField("Set-Cookie")?.let { sessionCookie = it.substringBefore(';') }
                val ok = conn.responseCode in 200..299
                val text = (if (ok) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
                val json = runCatching { JSONObject(text) }.getOrNull()
                if (ok) json to null
                else null to (json?.optString("error")?.takeIf { it.isNotBlank() } ?: "The server answered ${conn.responseCode}.")
            } catch (e: IOException) {
                null to "Could not reach the server. Check your connection and try again."
            }
            runOnUiThread { done(reply, err) }
        }
    }
}
