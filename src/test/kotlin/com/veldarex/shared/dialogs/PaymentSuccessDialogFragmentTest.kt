package com.veldarex.shared.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import com.veldarex.shared.databinding.FragmentTwaPaymentSuccessDialogBinding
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
 * The sheet that closes a payment (own accounts, donations, term deposits, remittances, Wiz top-up): who paid whom,
 * the amount and the date, and Close hands back to the payment screen. (The screens show it with a `show(fm)`
 * extension that decodes a hidden tag first, `ExtMiscKt.kt:264`; the test shows it with no tag.)
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessDialogFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun model() = PaymentSuccessDialogFragment.Model(
        "ali khan", "0123456789", "sara ahmed", "9876543210", "25000", "PKR", "01 Jan 2025", status = "Paid"
    )

    private fun show(model: PaymentSuccessDialogFragment.Model, onClose: () -> Unit = {}): PaymentSuccessDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val sheet = PaymentSuccessDialogFragment.display(model, onClose)
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun theSheetShowsThePaymentAndCloseHandsBack() {
        var closed = 0
        val sheet = show(model()) { closed++ }
        with(sheet.binding as FragmentTwaPaymentSuccessDialogBinding) {
            assertEquals("25,000.00", textAmount.text.toString())
            assertEquals("Sara Ahmed", textPaidToName.text.toString())
            assertEquals("9876543210", textPaidToAccountNumber.text.toString())
            assertEquals("Ali Khan", textPaidFromName.text.toString())
            assertEquals("0123456789", textPaidFromAccountNumber.text.toString())
            assertEquals("01 Jan 2025", textDate.text.toString())
            assertEquals(View.GONE, textProfitPayment.visibility)

            btnClose.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theCallersWordsReplaceTheDefaultsAndAProfitIsShown() {
        val model = model().apply {
            title = "Deposit booked"
            returnMessage = "Your term deposit is booked."
            labelAmountSent = "Amount invested"
            labelProfitPayment = "Profit paid monthly"
            profitPayment = "12.5%"
        }
        with(show(model).binding as FragmentTwaPaymentSuccessDialogBinding) {
            assertEquals("Deposit booked", labelPaymentProcessed.text.toString())
            assertEquals("Your term deposit is booked.", labelPaymentStatusDesc.text.toString())
            assertEquals("Amount invested", labelAmountSent.text.toString())
            assertEquals("Profit paid monthly", textPaidToAccountNumber.text.toString())
            assertEquals(View.VISIBLE, textProfitPayment.visibility)
            assertEquals("12.5%", textProfitPayment.text.toString())
        }
    }
}
