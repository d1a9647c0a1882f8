package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.components.amountComment.AmountComment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The digital cheque deposit's amount step: the amount entered joins the cheque on its way to the scan. */
@RunWith(RobolectricTestRunner::class)
class AmountCommentDigitalChequeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun enteredAmountGoesOnToTheScanWithTheCheque() {
        val cheque = ChequeSession("17/12/2026")
        val vm = AmountCommentDigitalChequeViewModel(SavedStateHandle(mapOf("model" to cheque)))
        vm.onAmountCommentResult(AmountComment("2500", null))
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.events.first() } }
        assertEquals(
            AmountCommentDigitalChequeViewModel.AmountCommentDigitalChequeEvents.NavigateToScanCheque(cheque.copy(amount = 2500.0)),
            event
        )
    }
}
