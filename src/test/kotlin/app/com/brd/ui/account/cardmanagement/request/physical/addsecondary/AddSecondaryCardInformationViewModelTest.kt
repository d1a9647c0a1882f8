package app.com.brd.ui.account.cardmanagement.request.physical.addsecondary

import android.os.Looper
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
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

/** The supplementary card request's names step: the names start the card model that the relationship step fills. */
@RunWith(RobolectricTestRunner::class)
class AddSecondaryCardInformationViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun namesGoToTheRelationshipStep() {
        val vm = AddSecondaryCardInformationViewModel()
        vm.onProceedNext("SARA KHAN", "Sara", "Khan")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.addSecondaryCardInformationEvents.first() } }
        assertEquals(
            AddSecondaryCardInformationViewModel.AddSecondaryCardInformationEvents.ProceedToRelationScreen(
                SecondaryCardModel(name_on_card = "SARA KHAN", first_name = "Sara", last_name = "Khan")
            ),
            event
        )
    }
}
