package app.com.brd.ui.account.certificates.display

import android.os.Looper
import app.com.brd.ui.account.certificates.display.CertificatesViewModel.ActionEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The certificates menu: each button opens its own certificate. */
@RunWith(RobolectricTestRunner::class)
class CertificatesViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun balanceAndMaintenanceButtonsOpenTheirOwnCertificate() {
        val vm = CertificatesViewModel()
        val opened = listOf(vm::onBalanceBtnClick, vm::onMaintenanceBtnClick).map { click ->
            click()
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeout(2_000) { vm.events.first() } }
        }
        assertEquals(listOf(ActionEvent.NavigateToAccBalance, ActionEvent.NavigateToAccMaintenance), opened)
    }
}
