package app.com.brd.ui.account.accountlimits

import android.os.Looper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel.LimitModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user's daily transfer limits (own-bank and IBFT), loaded when the limits screen opens. */
@RunWith(RobolectricTestRunner::class)
class AccountLimitViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The view model from App's Koin, with a stand-in server that answers getGNBIBFTAccountLimit with the next of [answers]. */
    private fun viewModel(vararg answers: Result<AccountLimitModel>): AccountLimitViewModel {
        val queue = ArrayDeque(answers.toList())
        val server = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            check(m.name == "getGNBIBFTAccountLimit") { "unexpected call ${m.name}" }
            queue.removeFirst()
        } as AccountsRepo
        loadKoinModules(module { single<AccountsRepo> { server } })
        return GlobalContext.get().get()
    }

    @Test
    fun limitsFromTheServerAreListed() {
        val limits = listOf(LimitModel("500000", "320000", "250000", "250000"))
        val vm = viewModel(Result.Success(AccountLimitModel("00", "", limits)))
        shadowOf(Looper.getMainLooper()).idle()
        // The model's toString needs hidden data, so the lists are compared without printing them.
        assertTrue(limits == vm.listOfAllAccounts.value)
    }

    @Test
    fun refusalAndFailureShowTheirMessageAndKeepTheList() {
        val limits = listOf(LimitModel("500000", "320000", "250000", "250000"))
        val vm = viewModel(
            Result.Success(AccountLimitModel("00", "", limits)),
            Result.Success(AccountLimitModel("05", "Limits unavailable", null)),
            Result.Error("offline"))
        shadowOf(Looper.getMainLooper()).idle()
        vm.getAccountLimits()
        assertEquals(BaseEvent.ShowErrorMessage("Limits unavailable"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
        shadowOf(Looper.getMainLooper()).idle()
        vm.getAccountLimits()
        assertEquals(BaseEvent.ShowErrorMessage("offline"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
        assertTrue(limits == vm.listOfAllAccounts.value)
    }
}
