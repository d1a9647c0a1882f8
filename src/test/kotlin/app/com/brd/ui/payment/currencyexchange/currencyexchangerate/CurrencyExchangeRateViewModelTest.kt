/*
 * Gets the rate view model through Koin with a proxy PaymentsRepo and checks where each kind of
 * answer lands. A "00" answer fills exchangeRateList, a refusal goes to currencyExchangeEventS and
 * leaves the list null, and a Result.Error goes to baseEvents. The view model starts its request
 * with no call from the test, so each test idles the main looper before it reads anything.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangerate

import android.os.Looper
import app.com.brd.data.models.paymentsmodels.ExchangeRate
import app.com.brd.data.models.paymentsmodels.GetExchangeRatesModel
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.payment.currencyexchange.currencyexchangerate.CurrencyExchangeRateViewModel.CurrencyExchangeEventS
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exchange-rate board that opens the currency exchange feature. */
@RunWith(RobolectricTestRunner::class)
class CurrencyExchangeRateViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The view model from App's Koin, with a stand-in server that answers getCurrencyExchange with [answer]. */
    private fun viewModel(answer: Result<GetExchangeRatesModel>): CurrencyExchangeRateViewModel {
        // Any call other than getCurrencyExchange makes check throw inside the proxy, so an extra
        // request fails the test.
        val server = Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, _ ->
            check(m.name == "getCurrencyExchange") { "unexpected call ${m.name}" }
            answer
        } as PaymentsRepo
        // The module is loaded before the get below because the view model takes its PaymentsRepo
        // from Koin when it is built.
        loadKoinModules(module { single<PaymentsRepo> { server } })
        return GlobalContext.get().get()
    }

    /**
     * Idling first lets the view model's main-looper work emit, and the 2 s timeout makes a flow
     * that never emits fail instead of hanging.
     */
    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    @Test
    fun ratesFromTheServerAreListed() {
        val rates = listOf(ExchangeRate("USD", "US Dollar", "278.10", "281.40"), ExchangeRate("EUR", "Euro", "300.5", "305.2"))
        val vm = viewModel(Result.Success(GetExchangeRatesModel("00", rates, "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rates, vm.exchangeRateList.value)
    }

    @Test
    fun refusalGoesToTheScreensChannelAndFailureToTheBaseOne() {
        val refused = viewModel(Result.Success(GetExchangeRatesModel("01", null, "Rates unavailable")))
        assertEquals(CurrencyExchangeEventS.ShowErrorMessage("Rates unavailable"), refused.currencyExchangeEventS.next())
        // A refusal leaves the list unset.
        assertNull(refused.exchangeRateList.value)

        val failed = viewModel(Result.Error("offline"))
        // A failure carries the Result.Error text unchanged to baseEvents, not to the screen's own
        // flow.
        assertEquals(BaseEvent.ShowErrorMessage("offline"), failed.baseEvents.next())
    }
}
