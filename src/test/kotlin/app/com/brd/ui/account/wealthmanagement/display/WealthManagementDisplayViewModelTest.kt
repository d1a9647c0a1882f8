package app.com.brd.ui.account.wealthmanagement.display

import android.os.Looper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wealth overview: the customer's fund balance is loaded once and handed on to the all-accounts step; with no
 * funds held the pending view shows, and a failed call says so.
 */
@RunWith(RobolectricTestRunner::class)
class WealthManagementDisplayViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers getCustomerBalance only. */
    private fun server(answer: Result<GetCustomerBalanceModel>) =
        Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            check(m.name == "getCustomerBalance") { "unexpected call ${m.name}" }
            answer
        } as AccountsRepo

    @Test
    fun loadedBalanceGoesOnToAllAccounts() {
        val balance = GetCustomerBalanceModel(listOf(GetCustomerBalanceModel.OutdtDataset()))
        val vm = WealthManagementDisplayViewModel(server(Result.Success(balance)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WealthManagementDisplayViewModel.ViewStates.StateActive, vm.viewStates.value)
        vm.onAllAccountsClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.events.first() } }
        assertSame(balance, (event as WealthManagementDisplayViewModel.Events.NavigateToAllAccounts).model)
    }

    // No fund held yet: the pending view. A failed call shows its message and keeps the empty view.
    @Test
    fun noFundsShowThePendingViewAndAFailureItsMessage() {
        val none = WealthManagementDisplayViewModel(server(Result.Success(GetCustomerBalanceModel(emptyList()))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WealthManagementDisplayViewModel.ViewStates.StatePending, none.viewStates.value)

        val failed = WealthManagementDisplayViewModel(server(Result.Error("No connection")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BaseEvent.ShowErrorMessage("No connection"), runBlocking { withTimeout(2_000) { failed.baseEvents.first() } })
        assertEquals(WealthManagementDisplayViewModel.ViewStates.StateEmpty, failed.viewStates.value)
    }
}
