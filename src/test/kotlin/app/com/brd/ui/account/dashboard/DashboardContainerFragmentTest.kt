package app.com.brd.ui.account.dashboard

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.com.brd.R
import app.com.brd.ui.account.dashboard.newdashboard.NewDashboardFragment
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.tempbase.tempdata.models.dashboardmodels.AccountSummaryV2
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard shows the widgets page, reloads the balances when a payment screen asks for it through the main activity's shared view model,
 * and its widgets' taps reach their screens.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardContainerFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The dashboard in an activity, its view model from appModuleKoin with stand-ins for the server; [calls] records the accounts' calls. */
    private fun dashboard(calls: MutableList<String>): Pair<AppCompatActivity, DashboardContainerFragment> {
        val summary = Gson().fromJson("""{"Response":"00","outdtData":"","":{"GnbRefreshAcct":[{"account_no":"0123"}]}}""", AccountSummaryV2::class.java)
        // Stand-ins for the server, through the repository interfaces that appModuleKoin hands to DashboardViewModel.
        val accounts = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            calls += m.name
            Result.Success(summary)
        } as AccountsRepo
        val noPayees = Gson().fromJson("""{"Response":"00","outDTDataset":{"gnbPayAnyOne":[]}}""", GetPayeeDetails::class.java)
        val payees = Proxy.newProxyInstance(PayAnyoneRepo::class.java.classLoader, arrayOf(PayAnyoneRepo::class.java)) { _, _, _ ->
            Result.Success(noPayees)
        } as PayAnyoneRepo
        loadKoinModules(module {
            single<AccountsRepo> { accounts }
            single<PayAnyoneRepo> { payees }
        })

        // Resumed but not yet shown: nothing is laid out, so the pager builds no page (see theDashboardShowsTheWidgetsPage).
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.create().start().resume()
        val activity = host.get()
        val dashboard = DashboardContainerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dashboard).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dashboard
    }

    private lateinit var host: ActivityController<AppCompatActivity>

    @Test
    fun aPaymentsBalanceRequestReloadsTheAccountsOnceAndIsCleared() {
        val calls = mutableListOf<String>()
        val (activity, dashboard) = dashboard(calls)
        assertEquals(emptyList<String>(), calls)

        val shared = ViewModelProvider(activity)[MainActivitySharedViewModel::class.java]
        shared.setUpdateBalance(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("getListOfAccounts"), calls)
        assertEquals(listOf("0123"), dashboard.viewModel.accounts.value.map { it._accountNo })
        assertFalse(shared.updateBalance.value)
    }

    /** Stands for the fragment and dialog navigators: records the destination without building its screen. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun thePayAnyoneWidgetOpensThePayeeList() {
        val (activity, dashboard) = dashboard(mutableListOf())
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.main_activity_navigation)
        }
        Navigation.setViewNavController(dashboard.requireView(), nav)

        dashboard.viewModel.onNavigateToPayeeManagement()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.myPayeesFragment, nav.currentDestination?.id)
    }

    /** Laid out, the pager shows the widgets dashboard; building that page's view stops on UserSession's hidden set-up. */
    @Test
    fun theDashboardShowsTheWidgetsPage() {
        // UserSession's set-up fails on its first use in the test JVM and leaves the class unusable for good (no test
        // can undo that): the test makes that first use itself, so the page meets the same state whatever ran before.
        runCatching { UserSession.cnic }
        val (_, dashboard) = dashboard(mutableListOf())

        val stop = runCatching { host.visible(); shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertTrue(dashboard.childFragmentManager.fragments.single() is NewDashboardFragment)
        assertTrue(stop is NoClassDefFoundError && UserSession::class.java.name in stop.message.orEmpty())
    }
}
