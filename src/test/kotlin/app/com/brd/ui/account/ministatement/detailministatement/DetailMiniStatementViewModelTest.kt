/*
 * Tests DetailMiniStatementViewModel, taken from the app's Koin after a proxy AccountsRepo is
 * loaded over it. The view model's other dependencies come from the app's own definitions. It
 * loads the statement when it is created, using the account held in TempAccount.account. Each test
 * idles the main looper, then reads accountData or takes the first mini statement event, and the
 * account set by one test is cleared afterwards.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import android.os.Looper
import app.com.brd.ui.account.ministatement.detailministatement.DetailMiniStatementViewModel.MiniStatementEvent.ShowErrorMessage
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2.AccountInfo as StatementAccount
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2.TransactionDetail
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mini statement of the account chosen on the previous screen (TempAccount.account). */
@RunWith(RobolectricTestRunner::class)
class DetailMiniStatementViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        // TempAccount is global, so clearing it keeps one test's chosen account from reaching the
        // next.
        TempAccount.account = null
        stopKoin()
    }

    /** Stands for the server through App's Koin: answers ntbAccountStatement with [answer] and records its arguments. */
    private fun viewModelWithServer(answer: Result<NTBAccountStatementV2>, calls: MutableList<List<Any?>> = mutableListOf()): DetailMiniStatementViewModel {
        val server = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, args ->
            check(m.name == "ntbAccountStatement") { "unexpected call ${m.name}" }
            // Records each call's arguments except the last; in the first test these are the
            // account number and branch code.
            calls += args.dropLast(1)
            answer
        } as AccountsRepo
        loadKoinModules(module { single { server } })
        // Fetched only after the module is loaded, so the view model is built with this proxy as
        // its repository.
        return GlobalContext.get().get()
    }

    /**
     * The message is always "No statement". accounts gives one account or an empty list, and
     * transactions gives one row or a null list.
     */
    private fun statement(response: String, accounts: Boolean, transactions: Boolean) = NTBAccountStatementV2(
        response, "No statement",
        NTBAccountStatementV2.Dataset1(if (accounts) listOf(StatementAccount("Saver", "0123", "PKR")) else emptyList()),
        NTBAccountStatementV2.Dataset2(if (transactions) listOf(TransactionDetail("01-Jan", "ATM", "D", "500", "1000")) else null))

    private fun DetailMiniStatementViewModel.error(): Any {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { miniStatementEvents.first() } }
    }

    @Test
    fun statementOfTheChosenAccountIsShown() {
        TempAccount.account = Gson().fromJson("""{"account_no":"0123","br_code":"0042"}""", AccountInfo::class.java)
        val calls = mutableListOf<List<Any?>>()
        val data = statement("00", accounts = true, transactions = true)
        val vm = viewModelWithServer(Result.Success(data), calls)
        shadowOf(Looper.getMainLooper()).idle()
        // The statement call is made once, with the account's number "0123" and branch code "0042"
        // as its arguments.
        assertEquals(listOf(listOf("0123", "0042")), calls)
        assertSame(data, vm.accountData.value)
    }

    @Test
    fun aStatementWithoutTransactionsShowsTheServersMessage() {
        // Response "00" with an account but a null transaction list still counts as no statement.
        // The server's message is shown and accountData stays null.
        val vm = viewModelWithServer(Result.Success(statement("00", accounts = true, transactions = false)))
        assertEquals(ShowErrorMessage("No statement"), vm.error())
        assertNull(vm.accountData.value)
    }

    @Test
    fun aFailedCallShowsItsError() {
        // A failed call's error text is sent as the event's message unchanged.
        assertEquals(ShowErrorMessage("offline"), viewModelWithServer(Result.Error("offline")).error())
    }
}
