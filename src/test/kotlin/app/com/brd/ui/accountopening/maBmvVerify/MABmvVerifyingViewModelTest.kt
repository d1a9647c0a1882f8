package app.com.brd.ui.accountopening.maBmvVerify

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.accountopening.maBmv.MaBMVFragmentDirections
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Account opening's verifying step, opened with the scan step's own Directions: a scan that brought no prints ends in
 * the error message instead of a verification. (A good scan goes to the server, whose address is hidden: it stops
 * there, as its siblings do.)
 */
@RunWith(RobolectricTestRunner::class)
class MABmvVerifyingViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aScanWithoutPrintsShowsTheErrorInsteadOfVerifying() = runBlocking {
        val directions = MaBMVFragmentDirections.actionMaBMVFragmentToMABmvVerifyingFragment(
            0, FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode
        )
        val viewModel = MABmvVerifyingViewModel(SavedStateHandle.createHandle(null, directions.arguments))
        assertEquals(BaseEvent.ShowErrorMessage("Could not receive response!"), withTimeout(5_000) { viewModel.baseEvents.first() })
    }
}
