/*
 * Drives EventCollector.EventHandler with three MainActivityEvents, each against its own fresh
 * BugReportingActivity. The activity's static hooks are replaced with recorders, so the test can
 * see which hook each event called. Because those hooks are static state shared across tests, the
 * @After step resets all three and stops Koin before the next test runs.
 */
package bugreport

import android.content.Intent
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.shared.activityviewmodels.MainActivityEvents
import com.elnorel.shared.data.model.Attachments
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bug-report screen's events: each hands its result to the SDK's callback and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class EventCollectorTest {

    @After
    fun stopKoinAfterTest() {
        BugReportingActivity.presetAnnotation = null
        BugReportingActivity.presetFileAttachment = null
        BugReportingActivity.attachmentListClearer = {}
        stopKoin()
    }

    /**
     * buildActivity(...).get() only constructs the activity without driving its lifecycle; the
     * handler needs no more than an instance it can finish.
     */
    private fun screen() = Robolectric.buildActivity(BugReportingActivity::class.java).get()

    @Test
    fun eventsReachTheirCallbackAndCloseTheScreen() = runBlocking {
        // Each hook appends a label, so the order of seen shows which hook ran for which event;
        // the recorder hook also appends the request code it received, here 7.
        val seen = mutableListOf<String>()
        BugReportingActivity.presetAnnotation = { seen += "screenshot" }
        BugReportingActivity.presetFileAttachment = { _, code -> seen += "recorder $code" }
        BugReportingActivity.attachmentListClearer = { seen += "discard" }

        // Each event gets its own screen: finishing cannot be undone, so a single shared activity
        // could not show that every event finishes its screen.
        val shot = screen()
        EventCollector.EventHandler(shot).handle(MainActivityEvents.TakeScreenShot(Attachments(mutableListOf())))
        val recorder = screen()
        EventCollector.EventHandler(recorder).handle(MainActivityEvents.NavigateToScreenRecorder(Intent(), 7))
        val discard = screen()
        EventCollector.EventHandler(discard).handle(MainActivityEvents.DiscardData)
        assertEquals(listOf("screenshot", "recorder 7", "discard"), seen)
        assertTrue(shot.isFinishing && recorder.isFinishing && discard.isFinishing)
    }
}
