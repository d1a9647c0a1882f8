package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import android.os.Looper
import app.com.brd.data.models.paymentsmodels.FromAcct
import app.com.brd.data.models.paymentsmodels.QuickTransferFcyFromAccount
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeViewModel.AccountSelectionEvent
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf

/** Currency exchange between own accounts: the accounts that may be exchanged from, loaded when the screen opens. */
@RunWith(RobolectricTestRunner::class)
class CurrencyExchangeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers quickTransferFCYFromAccount with [answer]. */
    private fun server(answer: Result<QuickTransferFcyFromAccount>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, _ ->
            check(m.name == "quickTransferFCYFromAccount") { "unexpected call ${m.name}" }
            answer
        } as PaymentsRepo

    // An account that passes both flags is then checked against an excluded account type, a hidden string, so only
    // accounts that lack one of the two flags can be shown here: the list is set, and neither is offered.
    @Test
    fun onlyAccountsWithBothDebitFlagsAreOffered() {
        val lacksFifth = AccountInfo(_accountNo = "0011001", _ccy = "USD", _privileges = "1111011", _accountType = "CA")
        val lacksFourth = AccountInfo(_accountNo = "0011002", _ccy = "PKR", _privileges = "1110111", _accountType = "CA")
        val vm = CurrencyExchangeViewModel(server(Result.Success(
            QuickTransferFcyFromAccount(null, FromAcct(listOf(lacksFifth, lacksFourth)), "00"))))
        val offered = mutableListOf<List<AccountInfo>>()
        vm.payFromAccounts.observeForever { offered += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, offered.size)
        assertTrue(offered.last().isEmpty())
    }

    /** An account whose privileges are missing or too short to hold both flags is left out, not read past its end. */
    @Test
    fun accountsWithShortPrivilegesAreLeftOut() {
        val vm = CurrencyExchangeViewModel(server(Result.Success(QuickTransferFcyFromAccount(null, FromAcct(listOf(
            AccountInfo(_accountNo = "0011001", _ccy = "USD", _privileges = "", _accountType = "CA"),
            AccountInfo(_accountNo = "0011002", _ccy = "USD", _privileges = "1111", _accountType = "CA"))), "00"))))
        val offered = mutableListOf<List<AccountInfo>>()
        vm.payFromAccounts.observeForever { offered += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList<AccountInfo>()), offered.drop(1))
    }

    // A refusal shows the server's message and, like a failure, takes the loader down.
    @Test
    fun refusalShowsItsMessageAndEndsTheLoader() {
        val vm = CurrencyExchangeViewModel(server(Result.Success(
            QuickTransferFcyFromAccount("No foreign currency account", null, "05"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AccountSelectionEvent.ShowErrorMessage("No foreign currency account"),
            runBlocking { withTimeout(2_000) { vm.accountSelectionEvents.first() } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.progress.value)
    }
}
