package app.com.brd.ui.account.cardmanagement.display

import android.os.Looper
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.repo.OTPRepo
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

/** The card list: a tapped debit card goes on to its manage screen; one with no status gets the dialog instead. */
@RunWith(RobolectricTestRunner::class)
class DisplayCardsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: no call is expected on a tap. */
    private inline fun <reified T> server(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("unexpected call ${m.name}")
        } as T

    private fun tap(card: ATMCard.Card): DisplayCardsViewModel.DisplayCardsEvent {
        val vm = DisplayCardsViewModel(server<AccountsRepo>(), server<CreditCardPinChangeRepo>(), server<OTPRepo>())
        vm.onCardClicked(card)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { vm.displayCardsEvents.first() } }
    }

    @Test
    fun tappedCardOpensItsManageScreen() {
        val card = ATMCard.Card(cardNo = "4111", status = "Active")
        val event = tap(card) as DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageCardScreen
        assertSame(card, event.creditCard.atmCard)
    }

    @Test
    fun cardWithoutStatusShowsTheDialog() {
        assertEquals(DisplayCardsViewModel.DisplayCardsEvent.ShowDialog, tap(ATMCard.Card(cardNo = "4111", status = "")))
    }
}
