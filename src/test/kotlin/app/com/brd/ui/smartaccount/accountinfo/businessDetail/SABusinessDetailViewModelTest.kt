/*
 * Walks the business detail view model from continue to the QR popup and then, on a true popup
 * choice, to the reason step. Its proxy repository answers only getSmartAccountLOV, with a failed
 * result, and any other repository call throws.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.smartaccount.accountinfo.businessDetail.SABusinessDetailViewModel.Events
import com.veldarex.network.utils.Result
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

/** The smart account's business step: continue asks about QR payments; closing them leads to the reason step. */
@RunWith(RobolectricTestRunner::class)
class SABusinessDetailViewModelTest {

    @After
    fun stopKoinAfterTest() {
        SmartAccountSession.clearSession()
        stopKoin()
    }

    /** Stands for the server: the list of values is not to be had. */
    private val server = Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, _ ->
        if (m.name == "getSmartAccountLOV") Result.Error("offline") else error("unexpected call ${m.name}")
    } as SmartAccountRepo

    /**
     * Drains the main looper, then takes the next channel event, failing after two seconds if none
     * arrives; one call per action keeps events in step.
     */
    private fun SABusinessDetailViewModel.next(): Events {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { channel.first() } }
    }

    @Test
    fun continueAsksAboutQrPaymentsAndClosingThemLeadsToTheReason() {
        // The failed list-of-values answer must block neither of the two events.
        val vm = SABusinessDetailViewModel(server)
        vm.onContinueClick()
        assertEquals(Events.ShowBusinessPopup, vm.next())
        vm.onBusinessPopupChoice(true)
        assertEquals(Events.NavigateToReason, vm.next())
    }
}
