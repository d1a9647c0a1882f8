package floating

import android.content.Intent
import com.elnorel.fusioninspect.ui.activities.ApiCallLogsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The overlay's bug icon, which FloatingViewsManager shows in its menu popup over the app. */
@RunWith(RobolectricTestRunner::class)
class BugIconButtonTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun clickOpensTheApiCallLogsInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        BugIconButton(app).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ApiCallLogsActivity::class.java.name, started.component?.className)
        // Started from the application context, as a popup's button is.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
