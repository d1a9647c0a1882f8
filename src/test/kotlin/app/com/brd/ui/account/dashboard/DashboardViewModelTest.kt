/*
 * Tests DashboardViewModel built directly on reflection proxies for AccountsRepo and
 * PayAnyoneRepo. After constructing the view model, each test idles the main looper so the payee
 * load it starts can run. It then reads uiState or accounts, or waits for the first base event
 * when an error is expected. The Pay Anyone proxy answers each method from its own queue and
 * records every call, so a test can check the order of server calls as well as the state that
 * results.
 */
package app.com.brd.ui.account.dashboard

import android.os.Looper
import app.com.brd.ui.account.dashboard.payees.UiIntent
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent.ShowErrorMessage
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.tempbase.tempdata.models.dashboardmodels.AccountSummaryV2
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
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

/** The widgets dashboard: its favourite payees and add-favourites sheet, and the accounts' balances. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val gson = Gson()

    /**
     * Three entries: Ali Raza is a favourite, Sara Khan is not, and the last is flagged isDummy.
     * The first test shows that the dummy reaches neither the favourites nor the sheet's payees.
     */
    private val payees = """{"Response":"00","outDTDataset":{"gnbPayAnyOne":[
        {"accountName":"Ali Raza","bankTitle":"Meezan","userAccountId":"11","isFavorite":true},
        {"accountName":"Sara Khan","bankTitle":"HBL","userAccountId":"12","isFavorite":false},
        {"accountName":"Favourites","isDummy":true}]}}"""

    /** Stands for the server: answers each Pay Anyone call from [answers] (in turn) and records the calls. */
    private fun payAnyone(answers: Map<String, MutableList<Any>>, calls: MutableList<Pair<String, List<Any?>>>) =
        Proxy.newProxyInstance(PayAnyoneRepo::class.java.classLoader, arrayOf(PayAnyoneRepo::class.java)) { _, m, args ->
            calls += m.name to args.dropLast(1)
            // A method with no queue fails the call, so an unexpected request breaks the test. The
            // name is recorded first, with every argument except the last.
            val queue = answers[m.name] ?: error("unexpected call ${m.name}")
            // Answers are used in order until one remains, and that one is then repeated. With two
            // getPayeeDetails answers, the first load gets the original list and every later
            // reload gets the changed one.
            if (queue.size > 1) queue.removeAt(0) else queue[0]
        } as PayAnyoneRepo

    /**
     * Any method other than getListOfAccounts fails the check. The payee tests pass an error
     * answer because they look only at payees.
     */
    private fun accounts(answer: Result<AccountSummaryV2>) =
        Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            check(m.name == "getListOfAccounts") { "unexpected call ${m.name}" }
            answer
        } as AccountsRepo

    private fun payeeList(json: String = payees) = Result.Success(gson.fromJson(json, GetPayeeDetails::class.java))

    /**
     * Idles first so the view model's launched work can emit, then waits at most two seconds for
     * the first base event. If no event comes, the test ends in a timeout rather than a hang.
     */
    private fun DashboardViewModel.error(): Any {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { baseEvents.first() } }
    }

    @Test
    fun payeesFillTheWidgetsAndTheSheetWhichSearchesByNameOrBank() {
        val vm = DashboardViewModel(accounts(Result.Error("unused")), payAnyone(mapOf("getPayeeDetails" to mutableListOf<Any>(payeeList())), mutableListOf()))
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.uiState.value
        assertEquals(listOf("Ali Raza"), state.favoritePayees.map { it.accountName })
        assertEquals(listOf("11" to true, "12" to false), state.payees.map { it.id to it.selected })

        // The query "hbl" matches Sara Khan's bank title "HBL", so the search ignores case. An
        // empty query lists both real payees again.
        vm.onIntent(UiIntent.OnQueryChange("hbl"))
        assertEquals(listOf("Sara Khan"), vm.uiState.value.filteredPayees.map { it.name })
        vm.onIntent(UiIntent.OnQueryChange(""))
        assertEquals(2, vm.uiState.value.filteredPayees.size)
    }

    @Test
    fun tickingAPayeeSetsItsFavouriteAndReloadsTheList() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // Marks Sara Khan as a favourite in the JSON; this is the list the second getPayeeDetails
        // call returns.
        val after = payees.replace("\"isFavorite\":false", "\"isFavorite\":true")
        val vm = DashboardViewModel(accounts(Result.Error("unused")), payAnyone(mapOf(
            "getPayeeDetails" to mutableListOf<Any>(payeeList(), payeeList(after)),
            "setFavouritePayee" to mutableListOf<Any>(Result.Success(gson.fromJson("""{"Response":"00"}""", GenericModel::class.java)))
        ), calls))
        shadowOf(Looper.getMainLooper()).idle()

        vm.onIntent(UiIntent.OnPayeeToggle("12"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("getPayeeDetails", "setFavouritePayee", "getPayeeDetails"), calls.map { it.first })
        // The second argument of setFavouritePayee is the toggled payee's id, "12".
        assertEquals("12", calls[1].second[1])
        assertEquals(listOf("Ali Raza", "Sara Khan"), vm.uiState.value.favoritePayees.map { it.accountName })
    }

    @Test
    fun aRefusedFavouriteShowsTheServersMessage() {
        val vm = DashboardViewModel(accounts(Result.Error("unused")), payAnyone(mapOf(
            "getPayeeDetails" to mutableListOf<Any>(payeeList()),
            "setFavouritePayee" to mutableListOf<Any>(Result.Success(gson.fromJson("""{"Response":"01","strReturnMessage":"Try later"}""", GenericModel::class.java)))
        ), mutableListOf()))
        shadowOf(Looper.getMainLooper()).idle()
        vm.onIntent(UiIntent.OnPayeeToggle("11"))
        assertEquals(ShowErrorMessage("Try later"), vm.error())
        // Ali Raza stays a favourite, so the refused toggle did not change the state. Any reload
        // would get the same single answer.
        assertEquals(listOf("Ali Raza"), vm.uiState.value.favoritePayees.map { it.accountName })
    }

    @Test
    fun updateBalanceShowsTheReloadedAccountsOrTheError() {
        val summary = gson.fromJson("""{"Response":"00","outdtData":"","":{"GnbRefreshAcct":[{"account_no":"0123"}]}}""", AccountSummaryV2::class.java)
        // Both view models share this proxy, so the payee load each constructor starts gets the
        // same repeated answer.
        val list = payAnyone(mapOf("getPayeeDetails" to mutableListOf<Any>(payeeList())), mutableListOf())
        val vm = DashboardViewModel(accounts(Result.Success(summary)), list)
        vm.updateBalance()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("0123"), vm.accounts.value.map { it._accountNo })

        val offline = DashboardViewModel(accounts(Result.Error("offline")), list)
        offline.updateBalance()
        assertEquals(ShowErrorMessage("offline"), offline.error())
    }
}
