package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import android.os.Looper
import app.com.brd.data.models.paymentsmodels.EPRegistration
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

/** Funding an account from outside: a registration that the server refuses shows its message instead of the payment page. */
@RunWith(RobolectricTestRunner::class)
class FundYourAccountViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aRefusedRegistrationShowsTheServersMessage() {
        val server = Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, _ ->
            check(m.name == "epRegistration") { "unexpected call ${m.name}" }
            Result.Success(EPRegistration("05", "Funding is not available"))
        } as PaymentsRepo
        val vm = FundYourAccountViewModel(server)
        vm.onContinueClick(listOf(AmountSelectionModel("", 5000, isSelected = true)), "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BaseEvent.ShowErrorMessage("Funding is not available"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
    }
}
