package app.com.brd.ui.localsearch

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.com.brd.data.repo.payments.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.localsearch.custommodels.Assistant
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The local search dialog, its view model from App's Koin: an assistant's description opens on its card and closes. */
@RunWith(RobolectricTestRunner::class)
class LocalSearchDialogFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for an unreachable server: every call fails, so the search's indexing stops at its first step. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> offline(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> Result.Error("offline") } as T

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anAssistantsDescriptionShowsOnItsCardUntilClosed() {
        loadKoinModules(module {
            single<PaymentsRepo> { offline(PaymentsRepo::class.java) }
            single<AccountsRepo> { offline(AccountsRepo::class.java) }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LocalSearchDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        idle()

        dialog.viewModel.onAssistantItemClicked(Assistant("Raast", "Instant payments"))
        idle()
        with(dialog.binding) {
            assertEquals(View.VISIBLE, descriptionCard.visibility)
            assertEquals("Raast", itemType.text.toString())
            assertEquals("Instant payments", itemDesc.text.toString())
            closeDesc.performClick()
            assertEquals(View.GONE, descriptionCard.visibility)
            assertEquals("", itemDesc.text.toString())
        }
    }
}
