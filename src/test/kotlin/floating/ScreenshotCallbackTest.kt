package floating

import android.content.Intent
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.shared.session.BugReportingAndComplaintSession
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The overlay's screenshot, once taken: it joins the bug report, which opens over the app, and the source screen's recording is launched. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotCallbackTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        BugReportingAndComplaintSession.clearSession()
        stopKoin()
    }

    @Test
    fun screenshotJoinsTheReportWhichOpensInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        BugReportingAndComplaintSession.clearSession()
        // The recording of the source screen goes to the scope it is given; here it is only queued.
        val queued = mutableListOf<Runnable>()
        val scope = CoroutineScope(Executor { queued += it }.asCoroutineDispatcher())
        val shot = File(app.cacheDir, "shot-1.png")

        ScreenshotCallback(FloatingViewsManager.create(app), scope)(shot)

        assertEquals(shot.path, BugReportingAndComplaintSession.getScreenShotPath())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BugReportingActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(1, queued.size)
    }
}
