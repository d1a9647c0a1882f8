package app.com.brd.ui.account.chequemanagement.display

import android.os.Looper
import app.com.brd.ui.account.chequemanagement.display.ChequeManagementViewModel.ScreenToScreenNavigationEvents
import kotlinx.coroutines.flow.Flow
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

/** The cheque management menu: each tile opens its own screen, and depositing a cheque digitally needs the memory for it. */
@RunWith(RobolectricTestRunner::class)
class ChequeManagementViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    // With too little memory the screen says so in a message that is a hidden string, so only the way on is shown here.
    @Test
    fun eachTileOpensItsScreenAndADepositGoesOnWithMoreThanThreeGigabytes() {
        val vm = ChequeManagementViewModel()
        val opened = vm.listItems.value.map { tile ->
            tile.action(tile.code)
            vm.channel.next()
        }
        assertEquals(listOf(
            ScreenToScreenNavigationEvents.NavigateToChequeHistoryDisplay,
            ScreenToScreenNavigationEvents.NavigateToChequeStatus,
            ScreenToScreenNavigationEvents.NavigateToChequeBookActivation,
            ScreenToScreenNavigationEvents.NavigateToChequeBookRequest,
            ScreenToScreenNavigationEvents.OnDepositCLick), opened)
        vm.onDepositChequeCLick(3.5)
        assertEquals(ScreenToScreenNavigationEvents.NavigateToDepositCheque, vm.channel.next())
    }
}
