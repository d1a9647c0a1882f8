package app.com.brd.ui.smartaccount.cardactivationandsignup.counter

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two-hour wait after smart-account sign-up: a countdown of seconds and the share of time left. */
@RunWith(RobolectricTestRunner::class)
class SACounterViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun countdownTicksEverySecondAndStopsAtZero() {
        val vm = SACounterViewModel()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(7200L, vm.uiState.value.remainingTimeInSec)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(7199L, vm.uiState.value.remainingTimeInSec)
        assertEquals(7199f / 7200f, vm.uiState.value.progress, 1e-6f)
        looper.idleFor(Duration.ofMinutes(60))
        assertEquals(3599L, vm.uiState.value.remainingTimeInSec)
        assertEquals(0.5f, vm.uiState.value.progress, 1e-3f)
        looper.idleFor(Duration.ofHours(3))
        assertEquals(0L, vm.uiState.value.remainingTimeInSec)
        assertEquals(0f, vm.uiState.value.progress, 0f)
    }
}
