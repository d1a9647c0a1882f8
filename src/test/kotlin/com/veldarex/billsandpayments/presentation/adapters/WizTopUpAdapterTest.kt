/*
 * Binds one Wiz top-up payee through WizTopUpAdapter and checks the text the row shows and the
 * payee a tap reports.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved Wiz-card top-up payees: nick and company in title case, the nick's initials, the card number. */
@RunWith(RobolectricTestRunner::class)
class WizTopUpAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aRowShowsThePayeeAndATapReportsIt() {
        val clicked = mutableListOf<PrepaidServices.GnbBillList>()
        val adapter = WizTopUpAdapter { clicked += it }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The nick has mixed case and a double space, and the company is upper case, so the
        // formatting shows in both.
        val bill = PrepaidServices.GnbBillList(_billId = "9", _companyName = "UBL WIZ", _consumerNumber = "4111000011112222", _nick = "sara  KHAN")
        val holder = adapter.onCreateViewHolder(parent, 0).also { it.bind(bill) }
        with(holder.binding) {
            // "sara  KHAN" becomes "Sara Khan": title case, one space.
            assertEquals("Sara Khan", nameOfPerson.text.toString())
            // The initials are the first letters of the nick's two words, upper-cased.
            assertEquals("SK", nameInitials.text.toString())
            // The card number is shown in full as given.
            assertEquals("4111000011112222", accountNumber.text.toString())
            // "UBL WIZ" gets the same title-casing as the nick.
            assertEquals("Ubl Wiz", bankName.text.toString())
            root.performClick()
        }
        // The tap reported the bound payee, identified here by billId "9".
        assertEquals(listOf("9"), clicked.map { it.billId })
    }
}
