package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.os.Looper
import app.com.brd.R
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpViewModel.Events
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The selfie step of smart-account sign-up: start the face check, then go on with a match or offer a retry. */
@RunWith(RobolectricTestRunner::class)
class SAFacialHelpViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun SAFacialHelpViewModel.next(): Events {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { events.first() } }
    }

    @Test
    fun continueStartsTheFaceCheckAndAMatchGoesOnWithItsSimilarity() {
        val vm = SAFacialHelpViewModel()
        vm.onContinueClick()
        assertEquals(Events.StartFacialRecognition, vm.next())
        vm.onFaceMatched("face-1", 0.87f)
        assertEquals(Events.NavigateToLoader(0.87f), vm.next())
    }

    @Test
    fun sdkErrorsAndFailedChecksOfferARetryWithTheirMessage() {
        val vm = SAFacialHelpViewModel()
        vm.onSdkError("E42", "Camera busy")
        assertEquals(Events.TryAgain("Camera busy"), vm.next())
        vm.showRetryPopup()
        val text = RuntimeEnvironment.getApplication().getString(R.string.unable_to_verify_selfie)
        assertEquals(Events.TryAgain(text), vm.next())
    }
}
