/*
 * Builds each test on a bare AppCompatActivity with a registered back camera. A session is
 * attached through a ViewStub inside a FrameLayout and fed by a CameraXImageProcessorSource, so
 * its output view takes the stub's place as the container's first child. Tests query the lens
 * repository through a latch, apply and clear lenses through the processor, and take photos and
 * clips from the source. Closing the session removes its view and releases its shared texture;
 * after that, applies answer false and queries answer None.
 */
package com.velnotec.app.camera

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.belrorix.camerakit.Session
import com.belrorix.camerakit.Sessions
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.LensesComponent.Repository.QueryCriteria
import com.belrorix.camerakit.support.camerax.CameraXImageProcessorSource
import com.dalmenix.sdk.ShadowNativeSharedTexture
import com.velnotec.app.camera.CameraDevice.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The AR jobs. The app has no Camera Kit API token, so from its start AR stops at the check; these
 * tests begin behind it and drive the session and its image source directly.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArLensesTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout
    private lateinit var source: CameraXImageProcessorSource
    private lateinit var session: Session

    @Before
    fun behindTheTokenCheck() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This pins the starting point: the app reports no configuration, so the session here is
        // built by hand.
        assertEquals(CameraKitConfig.Status.NOT_CONFIGURED, CameraKitConfig.status(activity))

        CameraDevice.addCamera(activity, "0", CameraCharacteristics.LENS_FACING_BACK)
        container = FrameLayout(activity)
        val stub = ViewStub(activity)
        container.addView(stub)
        // The stub must have a parent before the session attaches, because a ViewStub replaces
        // itself within its parent.
        activity.setContentView(container)
        source = CameraXImageProcessorSource(activity, activity)
        session = Sessions.newBuilder(activity, activity).imageProcessorSource(source).attachTo(stub).build()
    }

    private fun query(criteria: QueryCriteria): LensesComponent.Repository.Result {
        val result = AtomicReference<LensesComponent.Repository.Result>()
        val done = CountDownLatch(1)
        // The answer may arrive on another thread; the atomic reference and latch carry it back,
        // and the five-second await fails the test rather than hanging.
        session.lenses.repository.get(criteria, Consumer { result.set(it); done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result.get()
    }

    private fun ids(result: LensesComponent.Repository.Result) =
        (result as? LensesComponent.Repository.Result.Some)?.lenses?.map { it.id }

    /**
     * Only answers delivered during the call itself are seen; a later callback leaves null.
     */
    private fun answer(call: (Consumer<Boolean>) -> Unit): Boolean? {
        var value: Boolean? = null
        call(Consumer { value = it })
        return value
    }

    /**
     * Null once the session is closed and no ImageView sits in that slot.
     */
    private val sessionView get() = container.getChildAt(0) as? ImageView

    @Test
    fun theRepositoryAnswersByGroupAndById() {
        // Available takes one group or a set of groups. ById must name the lens's own group:
        // snowfall is found in seasonal but gives None in featured.
        val featured = query(QueryCriteria.Available("featured"))
        assertEquals(listOf("lens-aviators", "lens-confetti", "lens-neon"), ids(featured))
        assertEquals("Aviators", (featured as LensesComponent.Repository.Result.Some).lenses[0].name)
        // The two groups together give four lenses: the three featured ones and one more.
        assertEquals(4, ids(query(QueryCriteria.Available(setOf("featured", "seasonal"))))!!.size)
        assertEquals(listOf("lens-snowfall"), ids(query(QueryCriteria.ById("lens-snowfall", "seasonal"))))

        assertEquals(LensesComponent.Repository.Result.None, query(QueryCriteria.ById("lens-snowfall", "featured")))
        assertEquals(LensesComponent.Repository.Result.None, query(QueryCriteria.Available("unknown")))
        assertEquals(LensesComponent.Repository.Result.None, query(QueryCriteria.Available(emptySet())))
    }

    @Test
    fun aLensIsAppliedAndClearedWhileFramesReachTheView() {
        // The handle is read before preview starts, so it names the texture the renderer allocates
        // next.
        val texture = ShadowNativeSharedTexture.nextHandle()
        source.startPreview(false)
        waitFor("a rendered frame") { sessionView?.drawable != null }
        assertNotNull("frames go through the renderer's shared texture", ShadowNativeSharedTexture.texture(texture))

        val lens = (query(QueryCriteria.Available("featured")) as LensesComponent.Repository.Result.Some).lenses[1]
        val firstFrames = java.util.concurrent.atomic.AtomicInteger()
        session.lenses.processor.observe(Consumer { if (it is LensesComponent.Processor.Event.FirstFrameProcessed) firstFrames.incrementAndGet() })
        // The loop runs twice, so a second apply after a clear must also raise a fresh first-frame
        // event; the count must equal the round number.
        for (time in 1..2) {
            assertEquals(true, answer { session.lenses.processor.apply(lens, it) })
            waitFor("the lens's first frame") { firstFrames.get() == time }
            assertEquals(true, answer { session.lenses.processor.clear(it) })
        }
        // This lens has a real lens's id and group but was not obtained from the repository, and
        // apply refuses it.
        val foreign = object : LensesComponent.Lens {
            override val id = "lens-aviators"
            override val groupId = "featured"
            override val name: String? = null
            override val iconUri: String? = null
        }
        assertEquals(false, answer { session.lenses.processor.apply(foreign, it) })

        // Closing drops the view at once; the texture release is awaited because it happens
        // asynchronously.
        session.close()
        assertNull(sessionView)
        waitFor("the shared texture's release") { ShadowNativeSharedTexture.texture(texture) == null }
        assertEquals(false, answer { session.lenses.processor.apply(lens, it) })
        assertEquals(LensesComponent.Repository.Result.None, query(QueryCriteria.Available("featured")))
    }

    @Test
    fun arPhotoAndVideoComeThroughTheImageSource() {
        source.startPreview(false)
        waitFor("a rendered frame") { sessionView?.drawable != null }

        var photo: Bitmap? = null
        source.takePhoto(Consumer { photo = it })
        waitFor("the AR photo") { photo != null }
        // The photo has the rendered frame's size, 360 by 640.
        assertEquals(360, photo!!.width)
        assertEquals(640, photo!!.height)

        var clip: File? = null
        val recording = source.takeVideo(Consumer { clip = it })
        // Advances the main looper by 330 ms so some frames are recorded before the recording is
        // closed.
        ShadowLooper.idleMainLooper(330, TimeUnit.MILLISECONDS)
        recording.close()
        waitFor("the AR clip") { clip != null }
        // Bytes 4 to 8 of an MP4 file hold the "ftyp" box type, which shows the clip was written
        // as MP4.
        assertEquals("ftyp", String(clip!!.readBytes().copyOfRange(4, 8)))

        source.stopPreview()
        // Once preview has stopped, takeVideo throws.
        assertFalse(runCatching { source.takeVideo(Consumer { }) }.isSuccess)
    }
}
