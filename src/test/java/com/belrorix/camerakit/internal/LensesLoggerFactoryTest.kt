/*
 * Checks end to end that a session's lens core writes its log lines through LensesLoggerFactory to
 * logStream. The test subscribes before the session is built so the start-up line is caught, finds
 * a lens through the session's repository and waits for it, applies it, and disposes the
 * subscription before clearing. The messages read are then the start-up line followed only by the
 * apply line.
 */
package com.belrorix.camerakit.internal

import androidx.appcompat.app.AppCompatActivity
import com.belrorix.camerakit.Sessions
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.apply
import com.belrorix.camerakit.lenses.clear
import com.belrorix.camerakit.lenses.LensesComponent.Repository.QueryCriteria
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A session's lens core writes its log through LensesLoggerFactory, read from logStream until disposed. */
@RunWith(RobolectricTestRunner::class)
class LensesLoggerFactoryTest {

    @Test
    fun coreLogLinesReachLogStreamUntilDisposed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val messages = mutableListOf<String>()
        // Subscribing before the session is built lets the first core line, the start-up message,
        // be caught.
        val subscription = LensesLoggerFactory.logStream.subscribe({ messages += (it as LogEntry).message }, {}, { null })
        val lenses = Sessions.newBuilder(activity, activity).build().lenses
        var result: LensesComponent.Repository.Result? = null
        val found = CountDownLatch(1)
        // The lookup answers through a callback, so the latch holds the test until the result
        // arrives, for at most 5 seconds.
        lenses.repository.get(QueryCriteria.ById("lens-neon", "featured")) { result = it; found.countDown() }
        assertTrue(found.await(5, TimeUnit.SECONDS))

        lenses.processor.apply((result as LensesComponent.Repository.Result.Some).lenses[0])
        // Disposing before clear means nothing logged by clear is collected, which is why the
        // apply line is the last message.
        subscription.dispose()
        lenses.processor.clear()

        assertTrue(messages[0].startsWith("Started with"))
        assertEquals(listOf("Applied lens lens-neon"), messages.drop(1))
    }
}
