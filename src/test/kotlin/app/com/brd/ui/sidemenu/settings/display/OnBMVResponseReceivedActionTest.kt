/*
 * Runs OnBMVResponseReceivedAction on a cancelled ActivityResult with no data against a real
 * SettingsViewModel. It expects the first base event to be the could-not-receive-response error
 * message. The global analytics is replaced with FakeAnalytics for the run and restored in
 * teardown.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.com.brd.App
import app.com.brd.R
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FakeAnalytics
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBMVResponseReceivedActionTest {

    /**
     * Kept so teardown restores the global analytics and no fake carries into later tests.
     */
    private val analytics = AnalyticsProvider.analytics

    @After
    fun stopKoinAfterTest() {
        AnalyticsProvider.analytics = analytics
        stopKoin()
    }

    /** A scan backed out of returns no data: the error message is shown. */
    @Test
    fun cancelledScanShowsTheErrorMessage() = runBlocking {
        // Stands for the analytics service, whose event names are hidden data.
        AnalyticsProvider.analytics = FakeAnalytics()
        val viewModel = SettingsViewModel()
        // A child of runBlocking, so it runs while the test waits on baseEvents.
        launch { OnBMVResponseReceivedAction(ActivityResult(Activity.RESULT_CANCELED, null), viewModel).execute() }

        assertEquals(BaseEvent.ShowErrorMessage(App.getString(R.string.could_not_receive_response)), viewModel.baseEvents.first())
    }
}
