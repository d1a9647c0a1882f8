package app.com.brd.ui.digitaltransaction.impact.makedonation

import android.os.Looper
import app.com.brd.R
import app.com.brd.ui.digitaltransaction.customModel.DonationType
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

/** The make-donation screen: its five causes, and exploring one opens the donation for that cause. */
@RunWith(RobolectricTestRunner::class)
class MakeDonationViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun exploringACauseOpensTheDonationForThatCause() {
        val vm = MakeDonationViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val options = vm.makeDonationOptionList.value!!
        assertEquals(DonationType.values().toList(), options.map { it.type })
        assertEquals(R.string.plant_a_tree, options[1].stringRes)
        options[3].action(options[3].type)
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.channel.first() } }
        assertEquals(MakeDonationViewModel.MakeDonationEvents.NavigateToDonation(DonationType.BuyASchoolBook), event)
    }
}
