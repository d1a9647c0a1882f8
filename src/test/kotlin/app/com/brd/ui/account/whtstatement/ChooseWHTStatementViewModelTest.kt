package app.com.brd.ui.account.whtstatement

import android.os.Looper
import app.com.brd.R
import app.com.brd.ui.account.whtstatement.ChooseWHTStatementViewModel.Events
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

/** The withholding-tax statement chooser: each tile opens its own kind of statement. */
@RunWith(RobolectricTestRunner::class)
class ChooseWHTStatementViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachTileOpensItsKindOfStatement() {
        val vm = ChooseWHTStatementViewModel()
        val opened = vm.itemsList.value.map { tile ->
            tile.action(tile.code)
            shadowOf(Looper.getMainLooper()).idle()
            tile.stringRes to runBlocking { withTimeout(2_000) { vm.channel.first() } }
        }
        assertEquals(
            listOf(R.string.deposit_accounts to Events.NavigateToDepositAccount, R.string.credit_card to Events.NavigateToCreditCard),
            opened
        )
    }
}
