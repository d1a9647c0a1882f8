package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.os.Looper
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

/** The credit-card choice: continue goes on to the request's steps with the card that was scrolled into view. */
@RunWith(RobolectricTestRunner::class)
class ChooseCreditCardViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueTakesTheCardInView() {
        val vm = ChooseCreditCardViewModel()
        val cards = vm.creditCards.value!!
        vm.setSelectedCardPosition(2)
        vm.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.credCardsEvents.first() } }
        assertEquals(ChooseCreditCardViewModel.ChooseCreditCardEvents.CardType(cards[2].cardType), event)
    }
}
