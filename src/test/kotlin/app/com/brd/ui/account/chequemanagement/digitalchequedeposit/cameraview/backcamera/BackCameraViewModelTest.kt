package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.backcamera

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

/** The digital cheque deposit's back-camera step: the captured back image joins the cheque on its way on. */
@RunWith(RobolectricTestRunner::class)
class BackCameraViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun capturedBackImageGoesOnWithTheCheque() {
        // The session's key is written with no characters in this tree, so it reads as "".
        val cheque = ChequeSession("17-12-2026", 2500.0, frontImageUri = "file:///front.jpg")
        val vm = BackCameraViewModel(SavedStateHandle(mapOf("" to cheque)))
        vm.onImageCapture("file:///back.jpg")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.cameraEvents.first() } }
        assertEquals(
            BackCameraViewModel.BackCameraEvents.NavigateToNextScreen(cheque.copy(backImageUri = "file:///back.jpg")),
            event
        )
    }
}
