/*
 * Builds the logging graph on a Room container, starts a session, and gives Robolectric's sensor
 * manager an accelerometer. It then drives OrientationMonitor with accelerometer readings while
 * switching the configuration between portrait and landscape qualifiers. Events are read back from
 * the database for the current session and reduced to their orientation_change values, so the test
 * sees exactly which changes were written and in what order.
 */
package app.lifecycle2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.usecase.SessionLogUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.logging.session.LoggingSession
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/** The Fusion SDK's orientation log: a turn of the device is logged when the screen's orientation changes, once. */
@RunWith(RobolectricTestRunner::class)
class OrientationMonitorTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Room refuses queries on the main thread by default, so database work runs on a new
     * single-thread executor and the caller blocks on its result.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun onlyAChangeOfTheScreensOrientationIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // The logging graph as the SDK's logger DI builds it; net stats are not sent here.
        val room = RoomContainer(app)
        val netStats = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetStatsRepo::class.java)) { _, _, _ -> null } as INetStatsRepo
        LoggingDependencyManager.init(app, room.roomRepo, SubmitNetStatsUseCase(netStats, room.roomRepo))
        // Blocks until the session use case has finished, before any sensor reading is sent.
        offMain { runBlocking { SessionLogUseCase(app, room.roomRepo).execute() } }
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Registered before the monitor is built, so it has an accelerometer to listen to.
        shadowOf(sensors).addSensor(accelerometer)
        // The qualifier sets the configuration orientation that later readings are checked
        // against.
        RuntimeEnvironment.setQualifiers("port")
        OrientationMonitor(app)

        fun logged(): List<String> = offMain {
            room.sessionDao.getSessionWithEvents(LoggingSession.currentSessionId)?.events.orEmpty()
                .sortedBy { it.eventId }.map { JSONObject(it.payload) }
                .filter { it.has("orientation_change") }.map { it.getString("orientation_change") }
        }
        fun tilt(x: Float, y: Float, expected: Int) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, 0f)).setTimestamp(System.nanoTime()).build()
            )
            // Polls up to 100 times with 20 ms pauses, about 2 s, until the expected count is
            // written; the count only decides how long to wait.
            repeat(100) { if (logged().size < expected) Thread.sleep(20) }
        }

        // An upright reading while the configuration is already portrait, so nothing is logged.
        tilt(0f, 9.8f, 0)
        RuntimeEnvironment.setQualifiers("land")
        tilt(9.8f, 0f, 1)
        // The configuration is still landscape, so tilting to the other side adds no event.
        tilt(-9.8f, 0f, 1)
        RuntimeEnvironment.setQualifiers("port")
        tilt(0f, 9.8f, 2)
        // A last pause lets any unexpected extra event land before the final read.
        Thread.sleep(100)
        assertEquals(listOf("landscape", "portrait"), logged())
        room.fusionDatabase.close()
    }
}
