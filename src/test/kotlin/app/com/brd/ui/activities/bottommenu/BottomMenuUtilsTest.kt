package app.com.brd.ui.activities.bottommenu

import android.os.Looper
import android.view.View
import app.com.brd.R
import app.com.brd.data.adapters.MenusAdapter
import app.com.brd.ui.account.dashboard.DashboardViewModel
import app.com.brd.ui.activities.MainActivity
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main activity's bottom menu: each bottom item opens its section's entries in the sheet. */
@RunWith(RobolectricTestRunner::class)
class BottomMenuUtilsTest {

    /** Stands for a server that is not reached: every call is refused. */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> Result.Error("offline") } as T

    @Before
    fun dashboardModule() = loadKoinModules(module {
        viewModel { DashboardViewModel(offline<AccountsRepo>(), offline<PayAnyoneRepo>()) }
    })

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun bottomItemsOpenTheirSectionsEntries() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding

        binding.bnPayments.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.payments_translated), binding.tvTitleSheet.text.toString())
        assertEquals(View.VISIBLE, binding.bottomsheetRecyclerview.visibility)
        val payments = activity.mBottomMenuUtils.Menus().getPaymentsMenu().map { it.title }
        assertTrue(activity.getString(R.string.menu_pay_anyone) in payments)

        binding.bnAccounts.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.accounts_translated), binding.tvTitleSheet.text.toString())
        val shown = (binding.bottomsheetRecyclerview.adapter as? MenusAdapter)?.itemCount
        assertEquals(activity.mBottomMenuUtils.Menus().getAccountMenu().size, shown)
    }
}
