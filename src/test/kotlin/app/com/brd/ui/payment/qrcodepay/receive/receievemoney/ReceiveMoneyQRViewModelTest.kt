package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.os.Looper
import app.com.brd.ui.payment.qrcodepay.receive.receievemoney.ReceiveMoneyQRViewModel.ReceiveMoneyQREvent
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

/**
 * The receive-money screen: its button leads on to the account selection of the dynamic QR. (The static QR's text comes
 * from the server through PaymentsRepoImpl, and drawing it decodes hidden colours: the code's own stops here.)
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveMoneyQRViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun generatingADynamicQrLeadsToTheAccountSelection() {
        val vm = ReceiveMoneyQRViewModel()
        vm.onGenerateDynamicQrClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            ReceiveMoneyQREvent.NavigateToAccountSelection,
            runBlocking { withTimeout(2_000) { vm.receiveMoneyQREvents.first() } }
        )
    }
}
