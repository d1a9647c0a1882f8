package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.os.Looper
import app.com.brd.ui.payment.qrcodepay.receive.accountselect.ReceiveMoneyAccountSelectViewModel.ReceiveMoneyAccountSelectEvents
import com.veldarex.shared.extensions.p2pQrStringToDate
import java.util.Calendar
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
 * The dynamic QR's account and validity: the chosen validity becomes the date that the amount step reads
 * (p2pQrStringToDate), and the custom entry opens the date picker.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveMoneyAccountSelectViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun ReceiveMoneyAccountSelectViewModel.nextEvent() = run {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeout(2_000) { receiveMoneyAccountSelectEvents.first() } }
    }

    @Test
    fun aWeeksValidityGoesOnWithADateTheAmountStepReadsAndCustomOpensThePicker() {
        val vm = ReceiveMoneyAccountSelectViewModel()
        vm.selectedAccountPosition.value = 1
        vm.selectedFieldPosition.value = 1
        vm.onContinueClicked()
        val event = vm.nextEvent() as ReceiveMoneyAccountSelectEvents.NavigateToAmount
        val inAWeek = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
        val read = Calendar.getInstance().apply { time = event.selectedDate.p2pQrStringToDate() }
        assertEquals(inAWeek.get(Calendar.DAY_OF_YEAR), read.get(Calendar.DAY_OF_YEAR))
        assertEquals(1, event.accountPosition)

        vm.onCustomClicked(ReceiveMoneyAccountSelectViewModel.CUSTOM_POSITION)
        assertEquals(ReceiveMoneyAccountSelectEvents.OpenDatePicker, vm.nextEvent())
    }
}
