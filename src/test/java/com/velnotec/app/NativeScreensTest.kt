/*
 * Exercises MainActivity's native screens against a BackendServer started before each test.
 * ShadowDeviceCredentialManager replaces the device credential service, so Google and passkey
 * sign-in end with whatever error the test sets. Screens are reached through the bottom
 * navigation, and the current screen is always re-read as the first child of nativeContent. Views
 * are found by their visible text or a field's hint, through recursive walks of the view tree.
 * Backend replies arrive off the main thread, so tests poll with settle, wait blindly with drain,
 * or move the looper clock with later to fire debounce and rotation timers.
 */
package com.velnotec.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnotec.server.BackendServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.credentials.GetCredentialException
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceCredentialManager::class])
class NativeScreensTest {

    private lateinit var activity: MainActivity
    /**
     * This is a getter, not a stored value, because each navigation puts a new child in place; a
     * kept reference goes on reading a detached screen, which the sell-form test uses on purpose.
     */
    private val content get() = activity.binding.nativeContent.getChildAt(0) as ViewGroup

    @Before
    fun start() {
        BackendServer.start()
        // The answer lives in a companion object shared by all tests, so it is reset here;
        // otherwise a test that changes it would leak into the next one.
        ShadowDeviceCredentialManager.answer = GetCredentialException.TYPE_NO_CREDENTIAL
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done] holds (backend replies arrive on another thread). */
    private fun settle(done: () -> Boolean) {
        // After 20 seconds it gives up without failing, and the caller's own assertion then
        // reports the real state.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            // idle runs everything already posted to the main looper, which is where the reply
            // callbacks land.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives the backend thread time to make progress between polls.
            Thread.sleep(10)
        }
    }

    /** Lets a backend call that should change nothing come back, then runs its reply. */
    private fun drain() {
        // Used when the expected result is that nothing changes, so there is no condition to poll
        // for; 300 ms is the time allowed for the reply to arrive.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * idleFor moves the looper's fake clock forward and runs the delayed tasks that fall due, so
     * debounce and rotation timers fire without real waiting.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * EditText is tested before TextView because it is a subclass; without that order, typed field
     * text would show up among the screen's labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView in depth-first order whose text equals text exactly. An EditText
     * is also a TextView, so a field holding that text can match too.
     */
    private fun find(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * On failure the message lists every text on the screen, to show what was there instead.
     */
    private fun tap(root: View, text: String) = checkNotNull(find(root, text)) { "no '$text' in ${texts(root)}" }.performClick()

    private fun fields(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { fields(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first throws NoSuchElementException when no field has that hint.
     */
    private fun field(root: View, hint: String) = fields(root).first { it.hint == hint }

    private fun token(email: String, name: String, aud: String = BackendServer.GOOGLE_CLIENT_ID): String {
        val payload = JSONObject().put("aud", aud).put("email", email).put("name", name).toString()
        // Builds a three-part, dot-separated token with dummy first and last parts around an
        // unpadded base64url JSON payload, so only the aud, email and name claims carry data.
        return "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".s"
    }

    private fun googleNative(idToken: String): Pair<JSONObject?, String?> {
        var reply: Pair<JSONObject?, String?>? = null
        // Either side of the pair can be null; settle waits until the callback has stored a pair.
        activity.httpJson("/api/auth/social/google/native", JSONObject().put("idToken", idToken)) { d, e -> reply = d to e }
        settle { reply != null }
        // If settle times out with no reply, the !! throws here.
        return reply!!
    }

    /** Taps [button] on the sign-in screen and returns the status message it ends with. */
    private fun signInMessage(button: String): String {
        // The status line is the sign-in screen's third child. Clearing it first makes the wait
        // end on the new message rather than an earlier one.
        val status = content.getChildAt(2) as TextView
        status.text = ""
        tap(content, button)
        settle { status.text.isNotBlank() }
        return status.text.toString()
    }

    @Test
    fun googleSignInEndsInTheRedFailureOrCancelMessageWhenNoAccountAnswers() {
        // Tapping sign-in on the splash hides the splash and opens the sign-in screen.
        activity.binding.splashSignIn.performClick()
        assertEquals(View.GONE, activity.binding.splashOverlay.visibility)
        assertEquals("Google sign-in could not be completed. Sign in with a code instead.", signInMessage("Continue with Google"))
        // This pins the status line's failure colour; the GIF test asserts the same value for the
        // signed-out message.
        assertEquals(0xFFD92D20.toInt(), (content.getChildAt(2) as TextView).currentTextColor)
        ShadowDeviceCredentialManager.answer = GetCredentialException.TYPE_USER_CANCELED
        assertEquals("Google sign-in was cancelled.", signInMessage("Continue with Google"))
    }

    @Test
    fun theGoogleTokenRoutesToRegistrationTotpOrTheSession() {
        // Per these answers, an email the backend does not know asks for registration and echoes
        // the token's name, tunde's account asks for TOTP, and a token with any other aud is
        // refused with an error string.
        val (newUser, _) = googleNative(token("chi@velnotec.test", "Chiamaka Ngozi Eze"))
        assertTrue(newUser!!.optBoolean("needsRegistration"))
        assertEquals("Chiamaka Ngozi Eze", newUser.optString("name"))
        assertTrue(googleNative(token("tunde@velnotec.test", "Tunde Bakare")).first!!.optBoolean("requiresTotp"))
        assertEquals("The Google sign-in token was not accepted.", googleNative(token("ada@velnotec.test", "Ada", aud = "other")).second)

        assertEquals(true, googleNative(token("ada@velnotec.test", "Ada Obi")).first!!.optBoolean("ok"))
        activity.binding.navHome.performClick()
        assertTrue("Home" in texts(content))
        // appUnlocked is set by hand because googleNative calls the endpoint directly and skips
        // the activity's own sign-in flow.
        activity.appUnlocked = true // as runNativeGoogleSignIn does on this answer
        // loadSession fetches the session the ok answer left and then redraws Home, where the
        // greeting should carry the account's name.
        activity.loadSession { activity.showNative(MainActivity.PhoneTab.HOME) }
        settle { "Welcome, Ada Obi" in texts(content) }
        assertTrue(texts(content).toString(), "Welcome, Ada Obi" in texts(content))
        assertEquals(View.VISIBLE, activity.binding.rideActionBar.visibility)
    }

    @Test
    fun passkeySignInShowsTheMessageForEachFailure() {
        activity.binding.navProfile.performClick()
        // Each message has its own cause. An unknown email fails at the account lookup. A known
        // email with the default no-credential answer reports no passkey. The cancel and unknown
        // answers each map to their own text.
        field(content, "Email").setText("nobody@velnotec.test")
        assertEquals("No account uses this email.", signInMessage("Sign in with a passkey"))
        field(content, "Email").setText("ada@velnotec.test")
        assertEquals("No passkey for this account is on this device. Sign in with a code instead.", signInMessage("Sign in with a passkey"))
        ShadowDeviceCredentialManager.answer = GetCredentialException.TYPE_USER_CANCELED
        assertEquals("Passkey sign-in was cancelled. Sign in with a code instead.", signInMessage("Sign in with a passkey"))
        ShadowDeviceCredentialManager.answer = GetCredentialException.TYPE_UNKNOWN
        assertEquals("Passkey sign-in could not be completed. Sign in with a code instead.", signInMessage("Sign in with a passkey"))
    }

    private fun openRideBooking() {
        activity.binding.navHome.performClick()
        tap(activity.binding.rideActionBar, "Book a ride")
    }

    /**
     * Each suggestion field keeps its suggestion container in its tag; the cast throws for a field
     * without one.
     */
    private fun box(input: EditText) = input.tag as LinearLayout

    @Test
    fun stateTownAndAreaSuggestionsFillTheirFields() {
        openRideBooking()
        val state = field(content, "State")
        // One letter shows nothing. Two letters match without regard to case anywhere in the name,
        // so "LA" lists both Lagos and Plateau.
        state.setText("l")
        assertEquals(0, box(state).childCount)
        state.setText("LA")
        assertEquals(listOf("Lagos", "Plateau"), texts(box(state)))
        // Picking writes the choice into the field and empties the list, even though that write
        // changed the field's text.
        tap(box(state), "Lagos")
        assertEquals("Lagos", state.text.toString())
        assertEquals(0, box(state).childCount)

        val town = field(content, "Town")
        town.setText("ik")
        // Town suggestions come back from the backend, so the test waits for them; state
        // suggestions appeared at once.
        settle { box(town).childCount > 0 }
        assertEquals(listOf("Ikeja", "Ikorodu", "Ikoyi"), texts(box(town)))
        tap(box(town), "Ikoyi")
        assertEquals("Ikoyi", town.text.toString())

        val area = field(content, "Area")
        // The town is set first so the area search has a town to search within; six areas come
        // back for "lekki".
        town.setText("Lekki")
        area.setText("lekki")
        settle { box(area).childCount > 0 }
        assertEquals(6, box(area).childCount)
        // Going back below two characters empties the list at once, with no backend wait.
        area.setText("l")
        assertEquals(0, box(area).childCount)
    }

    @Test
    fun aTownReplyForADetachedBoxChangesNothing() {
        openRideBooking()
        field(content, "State").setText("Lagos")
        val town = field(content, "Town")
        town.setText("ik")
        // Moving to the wallet detaches the town's box before the reply arrives; the reply must
        // leave that box empty.
        activity.binding.navWallet.performClick()
        drain()
        assertEquals(0, box(town).childCount)
    }

    @Test
    fun pickupSearchRunsOnlyForTheLastEditAndTheMapPickerOpensThere() {
        openRideBooking()
        val input = field(content, "Search pickup place")
        input.setText("Ikeja")
        later(300)
        input.setText("Lekki")
        later(300) // the first edit's check runs now and finds a newer token
        // drain gives any reply for Ikeja time to arrive and run; none of its places may show.
        drain()
        assertFalse(texts(content).contains("Ikeja City Mall"))
        // Ikeja was typed at 0 ms and Lekki at 300 ms on the looper clock. This step takes the
        // clock to 900 ms, as far past Lekki as 600 ms was past Ikeja, so Lekki's search is now
        // due.
        later(300)
        settle { find(content, "Lekki Conservation Centre") != null }
        tap(content, "Lekki Conservation Centre")
        // Picking a place sets the pickup line and removes the suggestion rows.
        assertTrue("Pickup: Lekki Conservation Centre" in texts(content))
        assertFalse(texts(content).contains("Lekki Conservation Centre"))
        tap(content, "Pick drop-off on the map")
        // Walks the dialog's views level by level until a level has no children, and requires
        // exactly one WebView among them all.
        val map = ShadowDialog.getLatestDialog().window!!.decorView.let { root ->
            generateSequence(listOf(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<WebView>().single()
        }
        // The map page is the home URL plus "map", with the chosen pickup's coordinates as lat and
        // lng.
        assertEquals(activity.getString(R.string.web_home_url) + "map?lat=6.4416&lng=3.5356", shadowOf(map).lastLoadedUrl)
    }

    @Test
    fun dropoffSearchRunsOnlyForTheLastEditAndATapMarksThePlace() {
        openRideBooking()
        tap(content, "Pick drop-off on the map")
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val input = field(root, "Search drop-off place")
        input.setText("Lekki")
        later(400)
        input.setText("Ikeja")
        later(150) // the first edit's check runs now and finds a newer token
        drain()
        assertFalse(texts(root).contains("Lekki Conservation Centre"))
        // Lekki was typed at 0 ms and Ikeja at 400 ms, and the first check ran at 550 ms. The
        // clock is now at 950 ms, 550 ms past Ikeja, so Ikeja's search is due.
        later(400)
        settle { find(root, "Ikeja City Mall") != null }
        tap(root, "Ikeja City Mall")
        assertTrue("Drop-off: Ikeja City Mall" in texts(root))
        // Confirming closes the dialog and copies the drop-off line onto the booking screen.
        tap(root, "Use this drop-off")
        assertFalse(dialog.isShowing)
        assertTrue("Drop-off: Ikeja City Mall" in texts(content))
    }

    @Test
    fun theSuggestionStripTurnsAPagePerPeriodAndStopsWhenDetached() {
        openRideBooking()
        // single throws unless the screen has exactly one HorizontalScrollView.
        val strip = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<HorizontalScrollView>().single()
        val row = strip.getChildAt(0) as LinearLayout
        // One step is a card's width plus a 10 dp gap. For example, a 300 px card at density 1
        // gives a 310 px step.
        val step = row.getChildAt(0).layoutParams.width + activity.dp(10)
        // Measuring and laying out at 1080 by 1920 gives the strip real sizes; without them its
        // scroll range is zero and scrolling cannot move it.
        layout()
        assertEquals(step, scrolledAfterAPeriod(strip))
        // Steps add up, so the second period ends two steps in.
        assertEquals(2 * step, scrolledAfterAPeriod(strip))
        // Create replaces the booking screen and detaches the strip. After resetting it to 0, a
        // full period must not move it again.
        activity.binding.navCreate.performClick()
        strip.scrollTo(0, 0)
        assertEquals(0, scrolledAfterAPeriod(strip))
    }

    private fun layout() {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /** The strip's position once a rotation period and its smooth scroll have run. */
    private fun scrolledAfterAPeriod(strip: HorizontalScrollView): Int {
        // 300000 ms on the looper clock covers the rotation period, and one more second lets the
        // smooth scroll run out. computeScroll then applies the scroller's position before scrollX
        // is read.
        later(300_000)
        later(1000)
        strip.computeScroll()
        return strip.scrollX
    }

    private fun signedIn() {
        // The reply is thrown away; callers only need the session it leaves behind.
        googleNative(token("ada@velnotec.test", "Ada Obi"))
    }

    @Test
    fun taleProgressCountsOnlyWhilePlayingAndAdvancesAtTheEnd() {
        signedIn()
        activity.binding.navSocial.performClick()
        // Waits until the tale header has built two segments.
        settle { activity.taleSegmentFills.size == 2 }
        layout()
        assertEquals(0, activity.taleUploadIndex)
        later(1000)
        val elapsed = activity.taleElapsedMs
        // The count advances on its own ticks, so one second of looper time counts between 800 and
        // 1000 ms, never more.
        assertTrue(elapsed in 800L..1000L)
        val track = activity.taleSegmentTracks[0].width
        // The fill is the track width scaled by elapsed over 3000 ms. For example, a 900 px track
        // at 900 ms elapsed gives 270 px.
        assertEquals((track * elapsed / 3000f).toInt(), activity.taleSegmentFills[0].layoutParams.width)

        // While paused, clock time passes but the count holds.
        activity.talePaused = true
        later(1000)
        assertEquals(elapsed, activity.taleElapsedMs)
        activity.talePaused = false
        // An open viewers list also holds the count without the pause flag; the second tap on
        // Viewers closes it.
        tap(content, "Viewers")
        assertTrue("Seen by: Tunde Bakare" in texts(content))
        later(1000)
        assertEquals(elapsed, activity.taleElapsedMs)
        tap(content, "Viewers")

        // 2200 more ms takes the count from at least 800 to at least 3000. That moves to the
        // second tale and sets the first fill to -1, MATCH_PARENT, so it shows full.
        later(2200)
        assertEquals(1, activity.taleUploadIndex)
        assertTrue("Sunset at Lekki" in texts(content))
        assertEquals(-1, activity.taleSegmentFills[0].layoutParams.width)
    }

    @Test
    fun aWalletEditAfterTheRecipientCheckClearsTheConfirmation() {
        activity.binding.navWallet.performClick()
        val account = field(content, "Account number")
        // This account resolves to Ada Obi, so the check confirms a recipient.
        account.setText("0123456789")
        tap(content, "Check recipient")
        settle { "Recipient: Ada Obi" in texts(content) }
        assertTrue("Recipient confirmed." in texts(content))
        // Changing the amount after a check drops the confirmed recipient and asks for a new
        // check.
        field(content, "Amount").setText("500")
        val notice = "Recipient or amount changed. Check the recipient again."
        assertTrue(notice in texts(content))
        assertFalse("Recipient: Ada Obi" in texts(content))

        // The backend knows no wallet for this account, which puts the screen in its error state.
        account.setText("000")
        tap(content, "Check recipient")
        settle { "No Velnotec wallet uses this account number." in texts(content) }
        account.setText("0001") // nothing is confirmed: the error stays
        assertTrue("No Velnotec wallet uses this account number." in texts(content))
    }

    @Test
    fun theBankListFiltersAsTheQueryIsTyped() {
        activity.binding.navWallet.performClick()
        tap(content, "Select bank")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val search = field(root, "Search banks")
        // Matching ignores case. Each bank row shows a two-letter badge before its name, under a
        // header for its first letter.
        search.setText("BANK")
        assertEquals(listOf("A", "AB  Access Bank", "F", "FB  First Bank", "G", "GT  GTBank", "S", "SB  Sterling Bank", "Z", "ZB  Zenith Bank"),
            texts(root).filter { it.isNotBlank() })
        shadowOf(search).watchers.single().afterTextChanged(null) // a null edit lists every bank
        // With no filter there are twelve non-blank texts, two more than the ten for "BANK".
        assertEquals(12, texts(root).filter { it.isNotBlank() }.size)
        // Picking a bank closes the dialog and sets the bank line on the wallet screen.
        tap(root, "GT  GTBank")
        assertFalse(dialog.isShowing)
        assertTrue("Bank: GTBank" in texts(content))
    }

    @Test
    fun theGifPanelReloadsAfterTypingStopsOnlyWhileOpen() {
        signedIn()
        activity.binding.navSocial.performClick()
        tap(content, "Reply with a GIF")
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        settle { find(root, "Happy dance (gif)") != null }
        val search = field(root, "Search GIFs")
        // The search runs 600 ms after the last keystroke. "clap" is typed at 300 ms, 599 ms later
        // the first results still show, and 1 more ms brings the new search.
        search.setText("cl")
        later(300)
        search.setText("clap")
        later(599)
        drain()
        assertTrue(find(root, "Happy dance (gif)") != null)
        later(1)
        settle { find(root, "Slow clap (gif)") != null }
        // Only one name ends with ")", so the results replaced the earlier list rather than adding
        // to it.
        assertEquals(listOf("Slow clap (gif)"), texts(root).filter { it.endsWith(")") })

        search.setText("heart")
        // Dismissing before the 600 ms delay is up means the "heart" results must never fill the
        // closed panel.
        dialog.dismiss()
        later(600)
        drain()
        assertTrue(find(root, "Heart eyes (sticker)") == null)
    }

    @Test
    fun aGifPickedAfterTheSignedOutMessageIsInTheNormalColour() {
        activity.binding.navSocial.performClick()
        val status = find(content, "Loading your tales...")!!
        // The colour while loading is taken as the normal colour.
        val normal = status.currentTextColor
        settle { status.text == "You are not signed in." }
        assertEquals(0xFFD92D20.toInt(), status.currentTextColor)
        tap(content, "Reply with a GIF")
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        settle { find(root, "Happy dance (gif)") != null }
        tap(root, "Happy dance (gif)")
        assertEquals("GIF picked: Happy dance", status.text.toString())
        // A picked GIF puts its name in the status line and sets the colour back from the error
        // one to normal.
        assertEquals(normal, status.currentTextColor)
    }

    @Test
    fun theSellFormOrdersFieldsByTheKeyOrderWithUnknownKeysLast() {
        activity.binding.navCreate.performClick()
        // The sell fields come from the backend, so the test waits for all five.
        settle { fields(content).size == 5 }
        // Known keys follow a fixed order, and Warranty, which that order does not name, comes
        // last.
        assertEquals(listOf("Title", "Price (NGN)", "Condition", "Description", "Warranty"), fields(content).map { it.hint.toString() })
    }

    @Test
    fun aSellFormReplyAfterMovingToTheWalletStaysOffTheWalletScreen() {
        activity.binding.navCreate.performClick()
        // Keeps the sell screen's view so it can still be read after being replaced.
        val sell = content
        activity.binding.navWallet.performClick() // before the sell fields arrive
        // The reply may fill the detached sell screen, but the wallet must keep only its own two
        // fields.
        settle { fields(sell).any { it.hint == "Title" } }
        assertEquals(listOf("Account number", "Amount"), fields(content).map { it.hint.toString() })
    }
}
