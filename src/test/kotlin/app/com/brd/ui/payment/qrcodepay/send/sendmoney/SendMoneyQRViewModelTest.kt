package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.os.Looper
import app.com.brd.data.models.paymentsmodels.QRCodeInfo
import app.com.brd.data.repo.payments.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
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
 * The send-money scanner: a scanned person-to-person QR is looked up by the server. (An accepted code goes on to the pay
 * screen's QRPayModel, whose class set-up runs a hidden decoder: the code's own stop here.)
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyQRViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    // Position 5 of the code tells its kind: '2' is a person-to-person code.
    private val p2pCode = "0002020126PK"
    private val asked = mutableListOf<List<Any?>>()

    /** Stands for the server: answers the account look-up with [answer] and records each call. */
    private fun server(answer: Result<QRCodeInfo>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            asked += listOf(m.name) + args.dropLast(1)
            answer
        } as PaymentsRepo

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aScannedPersonToPersonCodeIsLookedUpAndARefusalShowsTheServersMessage() {
        val vm = SendMoneyQRViewModel(server(Result.Success(QRCodeInfo("05", "Invalid QR", null))))
        vm.onQRGenerated(p2pCode)
        idle()
        assertEquals(listOf(listOf<Any?>("getQRAccountInfo", p2pCode)), asked)
        assertEquals(BaseEvent.ShowErrorMessage("Invalid QR"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
    }
}
