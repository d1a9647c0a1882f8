package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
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

/** The digital cheque deposit's front-camera step: the captured front image joins the cheque on its way on. */
@RunWith(RobolectricTestRunner::class)
class FrontCameraViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun capturedFrontImageGoesOnWithTheCheque() {
        val cheque = ChequeSession("17/12/2026", 2500.0)
        val vm = FrontCameraViewModel(SavedStateHandle(mapOf("chequeSession" to cheque)))
        vm.onImageCapture("file:///front.jpg")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.cameraEvents.first() } }
        assertEquals(
            FrontCameraViewModel.FrontCameraEvents.NavigateToNextScreen(cheque.copy(frontImageUri = "file:///front.jpg")),
            event
        )
    }
}
