/*
 * Submits a one-item list to PaymentTypesAdapter, binds position 0 into a holder created in a
 * themed FrameLayout, and checks the row's texts and the type a tap passes to the callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.com.brd.R
import com.veldarex.shared.data.model.billmanagement.PaymentTypeModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card bill's payment types: the "other amount" row shows its own text, and a tap hands the type to the screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentTypesAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun otherAmountRowShowsItsTextAndATapChoosesIt() {
        val chosen = mutableListOf<PaymentTypeModel>()
        // For this type-3 row, amountToPay holds prompt text rather than a number, and the row
        // shows it unchanged.
        val other = PaymentTypeModel(type = 3, title = "Other Amount", amountToPay = "Enter amount", currency = "PKR")
        val adapter = PaymentTypesAdapter { chosen += it }.apply { submitList(listOf(other)) }

        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0)
        // Binding reads position 0 from the list submitted above.
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Other Amount", holder.binding.selectionName.text.toString())
        assertEquals("Enter amount", holder.binding.selectionValue.text.toString())
        // The tap on the row's root passes the bound model itself to the callback.
        holder.binding.root.performClick()
        assertEquals(listOf(other), chosen)
    }
}
