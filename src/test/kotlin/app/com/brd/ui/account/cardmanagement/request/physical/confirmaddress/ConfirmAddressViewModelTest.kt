/*
 * Checks that requestSecondaryCard sends the card holder's details from saved state to the
 * accounts repository and reports the server's message. A reflection Proxy implements
 * AccountsRepo, records each call and answers every call with a success model. The test drains the
 * main looper before reading the first event, then checks chosen argument positions of the one
 * recorded call.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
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

/** The physical card request's last step: the details handed on from the address step go to the secondary-card request. */
@RunWith(RobolectricTestRunner::class)
class ConfirmAddressViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun confirmingSendsTheCardHoldersDetails() {
        // Each entry is the method name followed by that call's arguments, so index n in an entry
        // is the n-th argument.
        val calls = mutableListOf<List<Any?>>()
        val server = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.orEmpty().dropLast(1)
            // The second field, "Requested", is the message the success event must carry.
            Result.Success(GenericModel("00", "Requested", isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))
        } as AccountsRepo
        val card = SecondaryCardModel(name_on_card = "ALI KHAN", relationship_with_cardholder = "Son", gender = "M", cnic = "4210112345671")
        // The card sits under "details", the key the view model reads.
        val vm = ConfirmAddressViewModel(SavedStateHandle(mapOf("details" to card)), server)
        vm.requestSecondaryCard()
        // Runs the work posted to the main looper, so the request finishes before the event is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The two-second limit makes a missing event fail the test instead of hanging it.
        val event = runBlocking { withTimeout(2_000) { vm.confirmAddressEvents.first() } }
        assertEquals(ConfirmAddressViewModel.ConfirmAddressEvents.ShowSuccessMessage("Requested"), event)
        // single() fails unless the repository was called exactly once.
        val sent = calls.single()
        assertEquals("requestSecondaryCard", sent[0])
        // The CNIC is the third argument, the name on card the sixth, the gender the seventh and
        // the relationship the eleventh.
        assertEquals(listOf("4210112345671", "ALI KHAN", "M", "Son"), listOf(sent[3], sent[6], sent[7], sent[11]))
    }
}
