package app.com.brd.ui.payment.oftt.add.details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import java.time.Duration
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

/** The details step of adding an outward remittance payee: relationship, id and place of birth, then the date of birth. */
@RunWith(RobolectricTestRunner::class)
class PayeeRDetailsViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    // The payee comes from the name step under a key that is a hidden string; its decoder gives "" here.
    @Test
    fun allThreeDetailsAreNeededAndJoinThePayeeWithTheBirthDate() {
        val vm = PayeeRDetailsViewModel(SavedStateHandle(mapOf("" to AddOFTTModel("Ayesha Khan"))))
        val validity = listOf(vm.getRelationship() to "Sister", vm.getId() to "35202-1234567-8", vm.getPlaceOfBirth() to "Lahore")
            .map { (field, value) ->
                field.value = value
                runBlocking { vm.isFormValid().first() }
            }
        assertEquals(listOf(false, false, true), validity)

        vm.onDOBEntered("14-08-1990")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val event = runBlocking { withTimeout(2_000) { vm.getPayeeRDetailsEvents().first() } }
        assertEquals(PayeeRDetailsViewModel.PayeeRDetailsEvent.NavigateToNextScreen(AddOFTTModel("Ayesha Khan",
            relationship = "Sister", id = "35202-1234567-8", placeOfBirth = "Lahore", dateOfBirth = "14-08-1990")), event)
    }
}
