package app.com.brd.ui.payment.roshanservices.repatriatefunds.repatriatepayto

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The repatriation's pay-to step shows the account that the previous screen handed over. */
@RunWith(RobolectricTestRunner::class)
class RepatriatePayToViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theHandedOverAccountIsTheOneShown() {
        val entered = RepatriateModel("Ali Khan", "GB29NWBK60161331926819", bankName = "NatWest")
        val vm = RepatriatePayToViewModel(SavedStateHandle(mapOf("model" to entered)))
        assertEquals(entered, vm.repatriateFundModel)
    }
}
