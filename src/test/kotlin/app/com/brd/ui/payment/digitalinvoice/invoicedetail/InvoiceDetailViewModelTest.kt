package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import android.os.Looper
import app.com.brd.ui.payment.digitalinvoice.model.DigitalInvoiceModel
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

/**
 * The digital invoice's details: continue is enabled once the client's name and the invoice number hold three
 * characters each (SpecialMap's pieces), and goes on to the amount step with them.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceDetailViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun <T> await(block: suspend () -> T) = runBlocking { withTimeout(2_000) { block() } }

    @Test
    fun continueWaitsForThreeCharactersInEachFieldAndCarriesTheInvoiceOn() {
        val vm = InvoiceDetailViewModel()
        vm.clientName.value = "Acme"
        vm.invoiceNumber.value = "12"
        assertEquals(false, await { vm.btnEnableState.first() })
        vm.invoiceNumber.value = "123"
        assertEquals(true, await { vm.btnEnableState.first() })

        vm.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            InvoiceDetailViewModel.InvoiceDetailEvents.NavigateToAmountComment(DigitalInvoiceModel("Acme", "123")),
            await { vm.invoiceDetailsEvents.first() }
        )
    }
}
