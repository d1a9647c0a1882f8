package app.com.brd.ui.smartaccount.fundyouraccount.inputcardnumber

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
import java.time.Duration

/** Funding the new smart account: the card-number step shows its loader, then goes on to the card details. */
@RunWith(RobolectricTestRunner::class)
class SAInputCardNumberViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun nextGoesOnAfterTheLoader() {
        val vm = SAInputCardNumberViewModel()
        vm.onNextClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.progress.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val event = runBlocking { withTimeout(2_000) { vm.channel.first() } }
        assertEquals(SAInputCardNumberViewModel.Events.OnNext, event)
        assertEquals(false, vm.progress.value)
    }
}
