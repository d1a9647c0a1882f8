package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.databinding.FragmentCreditCardSuccessDialogBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The credit-card request's success dialog, shown as the review step shows it (`display(model) { … }.show(fm, null)`):
 * the request, its tracking number and time, and Done hands back to the review, which returns to the dashboard. (The
 * review step itself stops at its device id, `BaseFragmentWithVm.kt:60`, and its view model at its hidden saved-state key.)
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardSuccessDialogFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theRequestIsShownAndDoneHandsBackToTheReview() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var done = 0
        val model = CreditCardSuccessDialogFragment.Model("Gold credit card", "TRK-20451", "01 Jan 2025 10:30")
        val dialog = CreditCardSuccessDialogFragment.display(model) { done++ }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        with(FragmentCreditCardSuccessDialogBinding.bind(dialog.requireView())) {
            assertEquals("Gold credit card", labelPaymentStatusDesc.text.toString())
            assertEquals("TRK-20451", textTrackingNumber.text.toString())
            assertEquals("01 Jan 2025 10:30", textSubmittedOn.text.toString())
            btnDone.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        assertFalse(dialog.isAdded)
    }
}
