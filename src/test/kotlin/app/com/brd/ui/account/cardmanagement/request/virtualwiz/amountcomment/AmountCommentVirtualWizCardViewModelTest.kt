/*
 * Checks that AmountCommentVirtualWizCardViewModel puts the amount and comment it receives into
 * the VirtualWizModel read from saved state under "wiz". It then emits a summary-screen event
 * carrying the combined model.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.amountcomment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import com.veldarex.shared.components.amountComment.AmountComment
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

/** The virtual Wiz request's amount step: the amount joins the card handed on from the pay-from step. */
@RunWith(RobolectricTestRunner::class)
class AmountCommentVirtualWizCardViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theAmountJoinsTheRequest() {
        // Only prepaidCard is set, so the expected VirtualWizModel("4111", amount) shows the
        // amount filling the second field.
        val vm = AmountCommentVirtualWizCardViewModel(SavedStateHandle(mapOf("wiz" to VirtualWizModel(prepaidCard = "4111"))))
        val amount = AmountComment("500", "top up")
        vm.onAmountCommentResult(amount)
        // Drains the main looper so the emission is done before first() collects it.
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.event.first() } }
        assertEquals(AmountCommentVirtualWizCardViewModel.Event.NavigateToSummaryScreen(VirtualWizModel("4111", amount)), event)
    }
}
