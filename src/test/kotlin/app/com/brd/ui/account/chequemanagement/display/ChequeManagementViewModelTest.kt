package app.com.brd.ui.account.chequemanagement.display

import android.os.Looper
import app.com.brd.ui.account.chequemanagement.display.ChequeManagementViewModel.ScreenToScreenNavigationEvents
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

/** The cheque management menu: depositing a cheque digitally goes on when the device has the memory for it. */
@RunWith(RobolectricTestRunner::class)
class ChequeManagementViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    // With too little memory the screen says so in a message that is a hidden string, so only the way on is shown here.
    @Test
    fun aDepositGoesOnWithMoreThanThreeGigabytes() {
        val vm = ChequeManagementViewModel()
        vm.onDepositChequeCLick(3.5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScreenToScreenNavigationEvents.NavigateToDepositCheque, runBlocking { withTimeout(2_000) { vm.channel.first() } })
    }
}
