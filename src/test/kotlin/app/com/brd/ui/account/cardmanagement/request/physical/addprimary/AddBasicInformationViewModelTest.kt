package app.com.brd.ui.account.cardmanagement.request.physical.addprimary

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

/** The physical card request's basic-information step. */
@RunWith(RobolectricTestRunner::class)
class AddBasicInformationViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun blankNameIsRefused() {
        val vm = AddBasicInformationViewModel()
        vm.onProceedNext("   ")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.addBasicInformationEvents.first() } }
        assertEquals(AddBasicInformationViewModel.AddBasicInformationEvents.ShowErrorMessage(""), event)
    }
}
