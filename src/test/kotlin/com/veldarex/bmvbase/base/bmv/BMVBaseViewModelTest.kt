package com.veldarex.bmvbase.base.bmv

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.com.brd.App
import app.com.brd.R
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FakeAnalytics
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The shared fingerprint scan: the scanner's answer decides whether the fingers are verified or an error is shown. */
@RunWith(RobolectricTestRunner::class)
class BMVBaseViewModelTest {

    private val analytics = AnalyticsProvider.analytics

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        AnalyticsProvider.analytics = analytics
        stopKoin()
    }

    /** A scan backed out of returns no data: the error message is shown. */
    @Test
    fun cancelledScanShowsTheErrorMessage() {
        // Stands for the analytics service, whose event names are hidden data.
        AnalyticsProvider.analytics = FakeAnalytics()
        val viewModel = BMVBaseViewModel()
        viewModel.onBMVResponseReceived(ActivityResult(Activity.RESULT_CANCELED, null))

        val event = runBlocking { withTimeout(5_000) { viewModel.baseEvents.first() } }
        assertEquals(BaseEvent.ShowErrorMessage(App.getString(R.string.could_not_receive_response)), event)
    }
}
