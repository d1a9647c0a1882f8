/*
 * Checks the saved online-biller rows in two steps. Adapters are built with each combination of
 * the quickPay and oneLoad flags, and for each one a holder is created and bound through
 * onBindData. Robolectric's shadow then reports which drawable resource the card's background came
 * from. A default adapter's row is then checked for its text, its hidden labels and the order of
 * its edit, delete and item callbacks, all of which append to one shared events list.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists.DtOneBillList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The saved online-biller bills (1Bill invoices, Quick Pay, One Load): the card's gradient follows the list's kind. */
@RunWith(RobolectricTestRunner::class)
class OnlineBillsAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * Shared by every adapter built in a test; only one row is clicked, so its order is exactly
     * the order of the clicks.
     */
    private val events = mutableListOf<String>()

    /**
     * Positional arguments: the consumer number "100200300" is fourth and the nick seventh; the
     * rest are filler and a final false.
     */
    private fun bill(nick: String) = DtOneBillList(
        "key", "7", "1Bill", "100200300", "", "Y", nick, "500", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", false
    )

    /**
     * Binds through onBindData with position 0 straight onto the holder's binding, without a
     * RecyclerView.
     */
    private fun rowOf(adapter: OnlineBillsAdapter) =
        adapter.onCreateViewHolder(parent, 0).also { adapter.onBindData(it.binding, bill("home  ELECTRIC"), 0) }.binding

    private fun adapter(quickPay: Boolean = false, oneLoad: Boolean = false) = OnlineBillsAdapter(
        quickPay, oneLoad,
        onItemClicked = { events += "item ${it.nick}" },
        onEditClicked = { events += "edit ${it.nick}" },
        onDeleteClicked = { events += "delete ${it.nick}" },
    )

    @Test
    fun eachKindOfListGetsItsOwnCardAndTheRowsButtonsReportTheBill() {
        val cards = listOf(
            adapter(quickPay = true) to R.drawable.gradient_peach_bubblegum_rectangle_one_bill,
            adapter(oneLoad = true) to R.drawable.gradient_sky_blue_violet_pink_angle_315,
            adapter() to R.drawable.gradient_bright_blue_greenish_turquoise_angle_315,
        )
        // createdFromResId is the drawable resource the background was loaded from, so each flag
        // must choose a different gradient, and with neither flag set the third one is used.
        cards.forEach { (adapter, gradient) ->
            assertEquals(gradient, shadowOf(rowOf(adapter).payeeDetails.gradientView.background).createdFromResId)
        }

        val row = rowOf(adapter())
        with(row.payeeDetails) {
            assertEquals("Home Electric", payeeName.text.toString())
            assertEquals("HE", nameInitials.text.toString())
            assertEquals("100200300", accountNumber.text.toString())
            // On these rows the account-number label, the bank-name label and the bank name are
            // all GONE.
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(lblAccountNumber, lblBankName, bankName).map { it.visibility })
            edit.performClick()
            delete.performClick()
        }
        row.root.performClick()
        // The callbacks get the raw nick with its double space, while the row shows "Home
        // Electric", so the title casing is applied only for display.
        assertEquals(listOf("edit home  ELECTRIC", "delete home  ELECTRIC", "item home  ELECTRIC"), events)
    }
}
