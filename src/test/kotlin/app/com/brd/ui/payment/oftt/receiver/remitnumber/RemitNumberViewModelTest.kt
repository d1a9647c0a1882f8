package app.com.brd.ui.payment.oftt.receiver.remitnumber

import android.os.Looper
import app.com.brd.ui.payment.oftt.receiver.remitnumber.RemitNumberViewModel.RemitNumberEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inward remittance's first step: the TT (remit) number that the remitter companies are asked with. */
@RunWith(RobolectricTestRunner::class)
class RemitNumberViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aValidNumberLeadsToTheCompaniesAndAnInvalidOneIsRefused() {
        val vm = RemitNumberViewModel()
        vm.updateTTNo("TT12345678")
        assertTrue(runBlocking { withTimeout(2_000) { vm.isValid.first() } })
        vm.continueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RemitNumberEvents.NavigateToRemittance("TT12345678"), runBlocking { withTimeout(2_000) { vm.remitChannel.first() } })

        listOf("TT12", "TT-1234567", "").forEach { number ->
            val refused = RemitNumberViewModel()
            refused.updateTTNo(number)
            assertEquals(false, runBlocking { withTimeout(2_000) { refused.isValid.first() } })
            refused.continueClicked()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(runBlocking { withTimeout(2_000) { refused.baseEvents.first() } } is BaseEvent.ShowErrorMessage)
        }
    }
}
