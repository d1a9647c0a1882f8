package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import android.os.Looper
import app.com.brd.data.models.paymentsmodels.TillCode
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
 * Pay by merchant code: the entered till code is looked up by the server. (An accepted code goes on to the amount
 * screen's QRPayModel, whose class set-up runs a hidden decoder: the code's own stop here.)
 */
@RunWith(RobolectricTestRunner::class)
class MerchantCodeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val asked = mutableListOf<List<Any?>>()

    /** Stands for the server: answers the till-code look-up with [answer] and records each call. */
    private fun server(answer: Result<TillCode>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            asked += listOf(m.name) + args.dropLast(1)
            answer
        } as PaymentsRepo

    @Test
    fun anEnteredTillCodeIsLookedUpAndARefusalShowsTheServersMessage() {
        val vm = MerchantCodeViewModel(server(Result.Success(TillCode("05", "Invalid till code", null))))
        vm.onContinueClicked("123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("getAccountInfoTillCodeOverLoad", "123456"), asked.single().let { listOf(it[0], it[2]) })
        val refusal = BaseEvent.ShowErrorMessage("Invalid till code")
        assertEquals(refusal, runBlocking { withTimeout(2_000) { vm.baseEvents.first { it == refusal } } })
    }
}
