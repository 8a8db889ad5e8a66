package com.belrorix.camerakit.lenses

import androidx.appcompat.app.AppCompatActivity
import com.belrorix.camerakit.Sessions
import com.belrorix.camerakit.common.Consumer
import com.belrorix.camerakit.internal.LaunchDataImpl
import com.belrorix.camerakit.lenses.LensesComponent.Carousel
import com.belrorix.camerakit.lenses.LensesComponent.Repository.QueryCriteria
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The Lenses helpers act only on their subtype, through the Consumer (Java) and lambda forms. */
@RunWith(RobolectricTestRunner::class)
class LensesTest {

    @Test
    fun helpersFireOnlyOnTheirSubtype() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lenses = Sessions.newBuilder(activity, activity).build().lenses
        val seen = mutableListOf<String>()

        val answered = CountDownLatch(2)
        for (criteria in listOf(QueryCriteria.Available("featured"), QueryCriteria.Available("none"))) {
            lenses.repository.observe(criteria) { result ->
                result.whenHasSome(Consumer { seen += "some ${it.size}" })
                result.whenHasFirst { seen += "first ${it.id}" }
                answered.countDown()
            }
        }
        assertTrue(answered.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("some 3", "first lens-aviators"), seen)
        seen.clear()

        val lens = (lenses.repository.run {
            var some: LensesComponent.Repository.Result? = null
            val done = CountDownLatch(1)
            get(QueryCriteria.ById("lens-neon", "featured")) { some = it; done.countDown() }
            done.await(5, TimeUnit.SECONDS)
            some
        } as LensesComponent.Repository.Result.Some).lenses[0]
        lenses.processor.observe { event ->
            event.whenApplied { seen += "applied ${it.lens.id}" }
            event.whenIdle(Consumer { seen += "idle" })
            event.whenFirstFrameProcessed { seen += "first frame" }
        }
        lenses.processor.apply(lens)
        lenses.processor.clear()
        assertEquals(listOf("applied lens-neon", "idle"), seen)
        seen.clear()

        for (event in listOf(Carousel.Event.Activated.WithLens(lens), Carousel.Event.Activated.Idle, Carousel.Event.Deactivated)) {
            event.whenActivated { seen += "activated" }
            event.whenActivatedWithLens(Consumer { seen += "with ${it.lens.id}" })
            event.whenActivatedIdle { seen += "activated idle" }
            event.whenDeactivated(Consumer { seen += "deactivated" })
        }
        assertEquals(listOf("activated", "with lens-neon", "activated", "activated idle", "deactivated"), seen)
    }

    @Test
    fun launchDataAndResponsesAreBuiltFromTheirHelpers() {
        assertSame(LensesComponent.Lens.LaunchData.Empty, LensesComponent.Lens.LaunchData { })
        val data = LensesComponent.Lens.LaunchData { putString("mode", "night"); putNumber("level", 2) }
        assertEquals(mapOf("mode" to "night", "level" to 2), (data as LaunchDataImpl).values)

        val request = object : LensesComponent.RemoteApiService.Request {}
        val response = request.toNotFoundResponse()
        assertSame(request, response.request)
        assertEquals(LensesComponent.RemoteApiService.Response.Status.NOT_FOUND, response.status)
        assertEquals(0, response.body.size)
    }
}
