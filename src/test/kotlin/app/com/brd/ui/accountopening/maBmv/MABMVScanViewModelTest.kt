package app.com.brd.ui.accountopening.maBmv

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.com.brd.ui.accountopening.maBmv.MABMVScanViewModel.Events
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Account opening's fingerprint scan: the scanner's answer, as the screen's launcher hands it on, decides the next
 * step: a good scan goes on to the verifying step with its codes, a bad one asks for a retry or ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class MABMVScanViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun answer(code: Int) = MABMVScanViewModel().run {
        onBMVResponseReceived(ActivityResult(Activity.RESULT_OK, Intent().putExtra(BmvUtils.EXTRA_RESULT_CODE, code)))
        runBlocking { withTimeout(5_000) { events.first() } }
    }

    @Test
    fun theScannersAnswerDecidesTheNextStep() {
        assertEquals(Events.NavigateToBmvVerifying(BmvUtils.RESULT_OK, Activity.RESULT_OK), answer(BmvUtils.RESULT_OK))
        assertTrue(answer(BmvUtils.RESULT_ERROR_IMAGE_QUALITY_INSUFFICIENT) is Events.Retry)
        assertTrue(answer(BmvUtils.RESULT_ERROR_FACE_UNMATCHED) is Events.ExitError)
    }
}
