/*
 * Checks one saved postpaid payee row by creating a holder directly on a themed FrameLayout and
 * binding one GNBBill through onBind. The row's text views are then read, and a click on its root
 * layout must pass the bound bill to the adapter's callback, identified by billId.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.adapters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved postpaid mobile payees: nick and company in title case, the nick's initials, the number; a tap opens the payee. */
@RunWith(RobolectricTestRunner::class)
class MobilePostPaidBillsAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aRowShowsThePayeeAndATapReportsIt() {
        val clicked = mutableListOf<GetBill.GNBBill>()
        val adapter = MobilePostPaidBillsAdapter { clicked += it }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Named arguments: the nick has a double space and mixed case, and the company is in upper
        // case.
        val bill = GetBill.GNBBill(billId = "7", nick = "office  PHONE", consumerNo = "03001234567", companyName = "JAZZ POSTPAID")
        val holder = adapter.onCreateViewHolder(parent, 0).also { it.onBind(bill) }
        with(holder.binding) {
            assertEquals("Office Phone", nameOfPerson.text.toString())
            // "office  PHONE" gives two initials, one from each word, and the double space does
            // not add an empty word.
            assertEquals("OP", nameInitials.text.toString())
            assertEquals("03001234567", accountNumber.text.toString())
            // The company is shown in title case in the bankName view.
            assertEquals("Jazz Postpaid", bankName.text.toString())
            rootLayout.performClick()
        }
        // The bound bill's id, "7", reaches the callback.
        assertEquals(listOf("7"), clicked.map { it.billId })
    }
}
