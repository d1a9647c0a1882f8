package app.com.brd.ui.outside.deviceregistration.congratulations

import android.os.Looper
import app.com.brd.ui.outside.deviceregistration.congratulations.CongratulationNewDeviceViewModel.CongratulationEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The end of registering a new device: continue goes on into the app, learn-more opens the help content. */
@RunWith(RobolectricTestRunner::class)
class CongratulationNewDeviceViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueAndLearnMoreLeadToTheirOwnScreens() {
        val vm = CongratulationNewDeviceViewModel()
        val opened = listOf(vm::onContinueButtonClicked, vm::onLearnMoreClicked).map { click ->
            click()
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeout(2_000) { vm.congratulationNewDeviceEvent.first() } }
        }
        assertEquals(listOf(CongratulationEvent.NavigateToMoreContentScreen, CongratulationEvent.NavigateToMoreLearnMoreContentScreen), opened)
    }
}
