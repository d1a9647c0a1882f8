package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base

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

/** The digital cheque deposit's tutorial: continue on a screen moves on to the next one. */
@RunWith(RobolectricTestRunner::class)
class TutorialViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueGoesToTheNextScreen() {
        val vm = TutorialViewModel()
        vm.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.tutorialFragmentEvents.first() } }
        assertEquals(TutorialViewModel.TutorialFragmentEvents.NavigateToNextScreen, event)
    }
}
