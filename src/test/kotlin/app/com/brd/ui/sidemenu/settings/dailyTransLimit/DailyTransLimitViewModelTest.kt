package app.com.brd.ui.sidemenu.settings.dailyTransLimit

import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the daily limit: an empty limit is refused, a typed one is confirmed first (it logs the user out). */
@RunWith(RobolectricTestRunner::class)
class DailyTransLimitViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    @Test
    fun aTypedLimitAsksForConfirmationAnEmptyOneIsRefused() {
        val vm = DailyTransLimitViewModel()
        vm.onDailyLimitTextChange("")
        assertFalse(vm.continueButtonState.value)
        vm.onDoneButtonClicked("   ")
        assertEquals(DailyTransLimitViewModel.UIState.Error("Please Enter daily limit"), vm.uiState.next())

        vm.onDailyLimitTextChange("25,000")
        assertTrue(vm.continueButtonState.value)
        vm.onDoneButtonClicked("25,000")
        assertEquals(DailyTransLimitViewModel.UIState.ShowPopUp, vm.uiState.next())
        assertFalse(vm.isLimitSuccessFullyChange)
    }
}
