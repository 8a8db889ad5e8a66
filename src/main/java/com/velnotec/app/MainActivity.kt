/*
 * The app's start. Shows the web app in a WebView under a splash overlay, with a bottom nav and a
 * native area that the native screens are built into. A page that fails to load raises the error
 * overlay, whose retry button loads the page again.
 */
package com.velnotec.app

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velnotec.app.databinding.ActivityMainBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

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
        binding.splashSignIn.setOnClickListener { showNative(PhoneTab.PROFILE) }
        listOf(binding.navHome, binding.navSocial, binding.navCreate, binding.navWallet, binding.navProfile)
            .forEachIndexed { i, nav -> nav.setOnClickListener { showNative(PhoneTab.values()[i]) } }
        button(binding.rideActionBar, "Book a ride") { renderRideBooking() }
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
    private var sessionName: String? = null
    private val signInScope = MainScope()
    private var ridePickup: PlaceHit? = null
    private val sellFieldOrder = listOf("title", "price", "condition", "description")

    val taleHandler = Handler(Looper.getMainLooper())
    var talePaused = false
    var taleViewersOpen = false
    var taleMediaLoaded = false
    var taleElapsedMs = 0L
    var taleUploadIndex = 0
    val taleSegmentFills = ArrayList<View>()
    val taleSegmentTracks = ArrayList<View>()
    private var tales = JSONArray()
    private var taleScreen: LinearLayout? = null
    private var taleText: TextView? = null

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

    /** Shows the native area with [tab]'s screen; HOME also raises the ride action bar. */
    fun showNative(tab: PhoneTab) {
        binding.splashOverlay.visibility = View.GONE
        binding.nativeScroll.visibility = View.VISIBLE
        binding.rideActionBar.visibility = if (tab == PhoneTab.HOME) View.VISIBLE else View.GONE
        when (tab) {
            PhoneTab.HOME -> screen(sessionName?.let { "Welcome, $it" } ?: "Home")
            PhoneTab.SOCIAL -> renderTales()
            PhoneTab.CREATE -> renderSellForm()
            PhoneTab.WALLET -> renderWalletTransfer()
            PhoneTab.PROFILE -> renderSignIn()
        }
    }

    /** Loads the signed-in user's session, then runs [done]. */
    fun loadSession(done: () -> Unit) = apiQuery("auth.session", JSONObject()) { data, _ ->
        sessionName = (data as? JSONObject)?.optString("name")
        done()
    }

    private fun renderSignIn() {
        val screen = screen("Sign in")
        val email = field(screen, "Email")
        val status = text(screen, "")
        val passkeyResponse = Ref.ObjectRef<String?>()
        button(screen, "Continue with Google") {
            apiQuery("auth.publicConfig", JSONObject()) { data, err ->
                val clientId = (data as? JSONObject)?.optString("googleClientId").orEmpty()
                if (clientId.isBlank()) fail(status, err ?: "Google sign-in is not available.")
                else signInScope.launch { runNativeGoogleSignIn(clientId, status) }
            }
        }
        button(screen, "Sign in with a passkey") {
            httpJson("/api/auth/passkey/options", JSONObject().put("email", email.text.toString().trim())) { data, err ->
                if (data == null) fail(status, err ?: "Passkey sign-in is not available.")
                else signInScope.launch { passkeySignIn(this@MainActivity, data, status, passkeyResponse) }
            }
        }
    }

    fun renderGoogleTotpScreen() {
        val screen = screen("Two-step verification")
        text(screen, "Enter the 6-digit code from your authenticator app.")
        field(screen, "Code").inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun renderRoleSelectionScreen() {
        val screen = screen("Create your account")
        field(screen, "First name").setText(regDraft.firstName)
        field(screen, "Last name").setText(regDraft.lastName)
        field(screen, "Email").setText(regDraft.email)
        text(screen, "Choose how you will use Velnotec: as a rider or as a driver.")
    }

    private fun renderRideBooking() {
        val screen = screen("Book a ride")
        val pages = listOf("Rides in minutes across your town", "Share a ride and split the fare", "Pick your drop-off on the map")
        val strip = HorizontalScrollView(this).also(screen::addView)
        val row = LinearLayout(this).also(strip::addView)
        val pageWidth = resources.displayMetrics.widthPixels - dp(32)
        pages.forEach { row.addView(TextView(this).apply { text = it }, LinearLayout.LayoutParams(pageWidth, -2).apply { marginEnd = dp(10) }) }
        strip.postDelayed(RideSuggestionRotation(strip, Ref.IntRef(), Ref.IntRef().apply { element = pages.size }, pageWidth, this), 300_000)
        val inputs = BookingLocationInputs(suggested(screen, "State"), suggested(screen, "Town"), suggested(screen, "Area"))
        inputs.state.addTextChangedListener(RideWireManualStateWatcher(inputs, this))
        inputs.town.addTextChangedListener(RideWireManualTownWatcher(inputs, this))
        inputs.area.addTextChangedListener(RideWireManualAreaWatcher(inputs, this))
        val dropoff = text(screen, "Drop-off: not set")
        button(screen, "Pick drop-off on the map") { openDropoffMapPicker(dropoff) }
    }

    private fun openDropoffMapPicker(dropoff: TextView) {
        val dialog = Dialog(this)
        val content = column()
        val input = field(content, "Search drop-off place")
        val results = column().also(content::addView)
        val selected = text(content, "No drop-off picked")
        val pending = Ref.ObjectRef<PlaceHit?>()
        val map = Ref.ObjectRef<WebView?>()
        map.element = WebView(this).also { content.addView(it, -1, dp(200)); ridePickup?.let { p -> it.loadUrl(mapUrl(p)) } }
        input.addTextChangedListener(DropoffMapPickerSearchWatcher(Ref.IntRef(), input, results, this, dialog, pending, selected, map))
        button(content, "Use this drop-off") {
            pending.element?.let { dropoff.text = "Drop-off: ${it.name}"; dialog.dismiss() }
        }
        dialog.setContentView(content)
        dialog.show()
    }

    internal fun mapUrl(hit: PlaceHit) = "$apiBase/map?lat=${hit.lat}&lng=${hit.lng}"

    private fun renderTales() {
        val screen = screen("Your tales")
        val status = text(screen, "Loading your tales...")
        button(screen, "Reply with a GIF") { openCommentGifPanel { item -> status.text = "GIF picked: ${item.optString("title")}"; true } }
        apiQuery("tales.mine", JSONObject()) { data, err ->
            if (err != null) { fail(status, err); return@apiQuery }
            status.text = "Tap a tale to pause it."
            tales = dataArray(data)
            val tale = column().also { screen.addView(it); taleScreen = it }
            val segments = LinearLayout(this).also(tale::addView)
            taleSegmentTracks.clear()
            taleSegmentFills.clear()
            repeat(tales.length()) {
                val track = FrameLayout(this).apply { setBackgroundColor(Color.parseColor("#D0D5DD")) }
                segments.addView(track, LinearLayout.LayoutParams(0, dp(4), 1f).apply { marginEnd = dp(4) })
                val fill = View(this).apply { setBackgroundColor(Color.parseColor("#0FA3A3")) }
                track.addView(fill, FrameLayout.LayoutParams(0, -1))
                taleSegmentTracks += track
                taleSegmentFills += fill
            }
            taleText = text(tale, "").apply { setOnClickListener { talePaused = !talePaused } }
            val viewers = text(tale, "")
            button(tale, "Viewers") {
                taleViewersOpen = !taleViewersOpen
                val names = tales.optJSONObject(taleUploadIndex)?.optJSONArray("viewers") ?: JSONArray()
                viewers.text = if (!taleViewersOpen) "" else (0 until names.length()).joinToString(", ", "Seen by: ") { names.optString(it) }
            }
            taleUploadIndex = -1
            nextTale()
        }
    }

    /** Fills the finished segment and shows the next tale with a fresh upload tick. */
    fun nextTale() {
        taleSegmentFills.getOrNull(taleUploadIndex)?.layoutParams = FrameLayout.LayoutParams(-1, -1)
        taleUploadIndex++
        taleElapsedMs = 0
        val tale = tales.optJSONObject(taleUploadIndex)
        val screen = taleScreen
        if (tale == null || screen == null) { taleText?.text = "You have seen all your tales."; return }
        // A text tale's media is its text, loaded once it is shown.
        taleText?.text = tale.optString("text")
        taleMediaLoaded = true
        taleHandler.postDelayed(TaleUploadTick(screen, this, tale.optLong("durationMs", Long.MAX_VALUE)), 200)
    }

    private fun openCommentGifPanel(onPick: (JSONObject) -> Boolean) {
        val dialog = Dialog(this)
        val content = column()
        val search = field(content, "Search GIFs")
        val categories = LinearLayout(this).also(content::addView)
        val status = text(content, "")
        val grid = column().also(content::addView)
        val generation = Ref.IntRef()
        val tiles = Ref.ObjectRef<List<PanelTile>>().apply { element = emptyList() }
        val category = Ref.ObjectRef<String>().apply { element = "trending" }
        val load = { loadCategory(generation, search, tiles, status, category, this, grid, onPick, dialog) }
        listOf("trending", "reactions", "love").forEach { c -> button(categories, c) { category.element = c; load() } }
        search.addTextChangedListener(CommentGifPanelSearchWatcher(Ref.ObjectRef(), taleHandler, dialog, generation, search, tiles, status, category, this, grid, onPick))
        dialog.setContentView(content)
        dialog.show()
        load()
    }

    private fun renderSellForm() {
        val screen = screen("Sell an item")
        val status = text(screen, "Loading the form...")
        apiQuery("market.sellFields", JSONObject()) { data, err ->
            status.text = err.orEmpty()
            val items = dataArray(data)
            (0 until items.length()).mapNotNull { items.optJSONObject(it) }
                .map { SellField(it.optString("key"), it.optString("label")) }
                .sortedWith(SellFieldOrdering(sellFieldOrder))
                .forEach { field(screen, it.label).tag = it.key }
        }
    }

    private fun renderWalletTransfer() {
        val screen = screen("Send money")
        val bank = text(screen, "Bank: none selected")
        val bankCode = Ref.ObjectRef<String>().apply { element = "" }
        button(screen, "Select bank") { openBankPicker { code, name -> bankCode.element = code; bank.text = "Bank: $name" } }
        val account = field(screen, "Account number")
        val amount = field(screen, "Amount")
        val confirmBox = column().also(screen::addView)
        val status = text(screen, "")
        val confirmed = Ref.BooleanRef()
        val recipientId = Ref.IntRef()
        val recipientName = Ref.ObjectRef<String>().apply { element = "" }
        val reset = WalletResetConfirmationWatcher(confirmed, recipientId, recipientName, confirmBox, status)
        account.addTextChangedListener(reset)
        amount.addTextChangedListener(reset)
        button(screen, "Check recipient") {
            apiQuery("wallet.lookupRecipient", JSONObject().put("bank", bankCode.element).put("account", account.text.toString())) { data, err ->
                val found = data as? JSONObject ?: return@apiQuery fail(status, err ?: "No recipient found.")
                confirmed.element = true
                recipientId.element = found.optInt("userId")
                recipientName.element = found.optString("name")
                confirmBox.removeAllViews()
                text(confirmBox, "Recipient: ${recipientName.element}")
                status.setTextColor(Color.parseColor("#16A36A"))
                status.text = "Recipient confirmed."
            }
        }
    }

    private fun openBankPicker(onSelected: (String, String) -> Unit) {
        apiQuery("wallet.listBanks", JSONObject()) { data, err ->
            if (err != null) { Toast.makeText(this, err, Toast.LENGTH_LONG).show(); return@apiQuery }
            val items = dataArray(data).let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }
            val banks = items.map { it.optString("code") to it.optString("name") }.sortedBy { it.second }
            val logos = items.associate { it.optString("code") to it.optString("logo") }
            val sections = banks.map { it.second.take(1).uppercase() }.distinct()
                .associateWith { letter -> TextView(this).apply { text = letter; setTypeface(typeface, Typeface.BOLD) } }
            val dialog = Dialog(this)
            val content = column()
            val search = field(content, "Search banks")
            val listBox = column().also(content::addView)
            search.addTextChangedListener(SelectBankSearchWatcher(listBox, sections, banks, this, onSelected, dialog, logos))
            renderList(listBox, sections, banks, this, onSelected, dialog, logos, "")
            dialog.setContentView(content)
            dialog.show()
        }
    }

    /** Clears the native area and starts a screen under [title]. */
    private fun screen(title: String): LinearLayout {
        binding.nativeContent.removeAllViews()
        text(binding.nativeContent, title).textSize = 20f
        return binding.nativeContent
    }

    private fun column() = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(16), dp(8), dp(16), dp(8)) }

    private fun text(parent: ViewGroup, value: String) =
        TextView(this).apply { text = value; setPadding(0, dp(6), 0, dp(6)); parent.addView(this) }

    private fun field(parent: ViewGroup, hint: String) = EditText(this).apply { this.hint = hint; parent.addView(this) }

    /** A field whose tag holds the suggestion box placed under it. */
    private fun suggested(parent: ViewGroup, hint: String) = field(parent, hint).apply { tag = column().also(parent::addView) }

    private fun button(parent: ViewGroup, label: String, onClick: () -> Unit) =
        Button(this).apply { text = label; setOnClickListener { onClick() }; parent.addView(this) }

    private fun fail(status: TextView, message: String) {
        status.setTextColor(Color.parseColor("#D92D20"))
        status.text = message
    }
}

/** Lists the place hits for the drop-off search; a tap marks the hit on the map and holds it as pending. */
internal fun runSearch(
    input: EditText, token: Ref.IntRef, results: LinearLayout, activity: MainActivity, dialog: Dialog,
    pending: Ref.ObjectRef<MainActivity.PlaceHit?>, selected: TextView, map: Ref.ObjectRef<WebView?>,
) {
    val mine = token.element
    activity.apiQuery("mapping.searchPlaces", JSONObject().put("query", input.text.toString().trim())) { data, err ->
        // A later edit or a closed picker makes this reply stale.
        if (mine != token.element || !dialog.isShowing) return@apiQuery
        results.removeAllViews()
        if (err != null) { selected.text = err; return@apiQuery }
        placeHits(activity.dataArray(data)).forEach { hit ->
            results.addView(activity.rideSuggestionRow(hit.name) {
                pending.element = hit
                selected.text = "Drop-off: ${hit.name}"
                map.element?.loadUrl(activity.mapUrl(hit))
                results.removeAllViews()
            })
        }
    }
}

internal fun placeHits(items: JSONArray) = (0 until items.length()).mapNotNull { items.optJSONObject(it) }
    .map { MainActivity.PlaceHit(it.optString("name"), it.optDouble("lat"), it.optDouble("lng")) }

/** Shows the banks whose name contains [query], under their initial's section view; a tap picks one. */
internal fun renderList(
    listBox: LinearLayout, sectionViews: Map<String, View>, banks: List<Pair<String, String>>, activity: MainActivity,
    onSelected: (String, String) -> Unit, dialog: Dialog, bankLogos: Map<String, String>, query: String,
) {
    listBox.removeAllViews()
    banks.filter { it.second.contains(query.trim(), true) }.groupBy { it.second.take(1).uppercase() }.forEach { (letter, group) ->
        sectionViews[letter]?.let(listBox::addView)
        group.forEach { (code, name) ->
            listBox.addView(TextView(activity).apply {
                text = "${bankLogos[code].orEmpty()}  $name"
                setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10))
                setOnClickListener { onSelected(code, name); dialog.dismiss() }
            })
        }
    }
}

/** Loads the GIFs for the typed query, or for the selected category when none is typed, into the panel's grid. */
internal fun loadCategory(
    generation: Ref.IntRef, searchInput: EditText, tiles: Ref.ObjectRef<List<PanelTile>>, status: TextView,
    selectedCategory: Ref.ObjectRef<String>, activity: MainActivity, gridBox: LinearLayout,
    onPick: (JSONObject) -> Boolean, dialog: Dialog,
) {
    val mine = ++generation.element
    status.text = "Loading..."
    val input = JSONObject().put("category", selectedCategory.element).put("query", searchInput.text.toString().trim())
    activity.apiQuery("media.searchGifs", input) { data, err ->
        // Only the newest load fills the grid, and only while the panel is open.
        if (mine != generation.element || !dialog.isShowing) return@apiQuery
        val items = activity.dataArray(data)
        tiles.element = (0 until items.length()).mapNotNull { items.optJSONObject(it) }
            .map { PanelTile(it, it.optString("kind"), it.optString("source"), it.optString("title"), it.optString("url")) }
        status.text = err ?: if (tiles.element.isEmpty()) "No GIFs found." else ""
        gridBox.removeAllViews()
        tiles.element.forEach { tile ->
            gridBox.addView(TextView(activity).apply {
                text = "${tile.title} (${tile.kind})"
                setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10))
                setOnClickListener { if (onPick(tile.item)) dialog.dismiss() }
            })
        }
    }
}
