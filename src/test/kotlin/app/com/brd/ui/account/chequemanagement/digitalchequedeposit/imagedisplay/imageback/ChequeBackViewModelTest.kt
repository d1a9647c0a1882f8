package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imageback

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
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

/** The digital cheque deposit's back-image step: Continue takes the cheque, both images with it, on to the review. */
@RunWith(RobolectricTestRunner::class)
class ChequeBackViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueTakesTheChequeToTheReview() {
        val cheque = ChequeSession("17/12/2026", 2500.0, "file:///front.jpg", "file:///back.jpg")
        val vm = ChequeBackViewModel(SavedStateHandle(mapOf("" to cheque)))
        vm.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.chequeBackEvents.first() } }
        assertEquals(ChequeBackViewModel.ChequeBackEvents.NavigateToNextScreen(cheque), event)
    }
}
