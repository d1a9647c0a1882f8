package app.com.brd.ui.payment.oftt.add.fullname

import android.os.Looper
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

/** The first step of adding an outward remittance payee: the full name and its rule. */
@RunWith(RobolectricTestRunner::class)
class PayeeFullNameViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun nextCarriesTheEnteredNameIntoTheNewPayee() {
        val vm = PayeeFullNameViewModel()
        vm.name.value = "Ayesha Khan"
        vm.onNextClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.payeeFullNameEvents.first() } }
        assertEquals("Ayesha Khan", (event as PayeeFullNameViewModel.PayeeFullNameEvent.NavigateToNextScreen).model.name)
    }

    @Test
    fun nameIsAcceptedFromFiveCharacters() {
        val vm = PayeeFullNameViewModel()
        val validity = listOf("", "Alia", "Aliya").map {
            vm.name.value = it
            runBlocking { vm.isNameValid.first() }
        }
        assertEquals(listOf(false, false, true), validity)
    }
}
