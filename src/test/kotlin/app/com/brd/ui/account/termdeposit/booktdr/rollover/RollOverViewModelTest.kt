package app.com.brd.ui.account.termdeposit.booktdr.rollover

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The roll-over step of booking a term deposit: the chosen roll-over joins the deposit on its way to review. */
@RunWith(RobolectricTestRunner::class)
class RollOverViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun chosenRollOverGoesToReviewWithTheDeposit() {
        val deposit = TDRDataModel("TDR", "12", "M", 2, 250000.0)
        val vm = RollOverViewModel(SavedStateHandle(mapOf("" to deposit)))
        vm.onContinueClick("PRINCIPAL")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.rollOverEventsChannel.first() } }
        assertTrue(RollOverViewModel.RollOverEvents.NavigateToReviewScreen(deposit.copy(rollOver = "PRINCIPAL")) == event)
    }
}
