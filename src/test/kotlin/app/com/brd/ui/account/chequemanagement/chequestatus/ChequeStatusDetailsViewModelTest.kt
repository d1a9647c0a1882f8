package app.com.brd.ui.account.chequemanagement.chequestatus

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Cheque status details: the leave that the status step found is the one the details screen shows. */
@RunWith(RobolectricTestRunner::class)
class ChequeStatusDetailsViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun leaveFromTheStatusStepIsShown() {
        val leaves = ChequeLeaveStatus.DsChqLeaves(
            listOf(ChequeLeaveStatus.DsChqLeaves.Table("12/17/2026 10:15:00 AM", "0123", 100045f, "Paid"))
        )
        // The leave's key is written with no characters in this tree, so it reads as "".
        val vm = ChequeStatusDetailsViewModel(SavedStateHandle(mapOf("" to leaves)))
        assertSame(leaves, vm.dsChqLeave.value)
    }
}
