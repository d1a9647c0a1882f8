/*
 * Drives PayFromVirtualWizViewModel's form. With account position 0 and card option 0, the form is
 * invalid until a prepaid card number is set. After that, continue emits NavigateToAmountScreen
 * with a model holding that number.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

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

/** The virtual Wiz request's pay-from step: "yes" needs the prepaid card's number, which goes on to the amount step. */
@RunWith(RobolectricTestRunner::class)
class PayFromVirtualWizViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aPrepaidCardNeedsItsNumberAndGoesOn() {
        val vm = PayFromVirtualWizViewModel()
        vm.selectedAccountPosition.value = 0
        // Card option 0 is the choice that makes the prepaid card number required, as the false
        // result below shows.
        vm.cardOption.value = 0
        // isFormValid() is a flow; first() reads the form's validity for the values set so far.
        assertEquals(false, runBlocking { vm.isFormValid().first() })
        vm.prepaidCardNumber.value = "4111222233334444"
        assertEquals(true, runBlocking { vm.isFormValid().first() })
        vm.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if any other event comes first.
        val event = runBlocking { withTimeout(2_000) { vm.payFromVirtualWizEvents.first() } }
            as PayFromVirtualWizViewModel.PayFromVirtualVizEvents.NavigateToAmountScreen
        assertEquals("4111222233334444", event.model.prepaidCard)
    }
}
