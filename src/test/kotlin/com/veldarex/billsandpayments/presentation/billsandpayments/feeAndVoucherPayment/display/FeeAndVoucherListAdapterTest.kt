/*
 * Checks one saved fee payee row by calling onCreateViewHolder directly on a themed FrameLayout
 * parent and binding a single DtFCPBill, without any RecyclerView or layout pass. The row's text
 * views are then read, and a click on the card must pass the bound payee to the adapter's
 * callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBills
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved education and real-estate fee payees: nick and institution in title case, the nick's initials, the number. */
@RunWith(RobolectricTestRunner::class)
class FeeAndVoucherListAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aRowShowsThePayeeAndATapReportsIt() {
        val clicked = mutableListOf<GetFCPBills.DtFCPBill>()
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Positional arguments: the nick "son  SCHOOL fee" with a double space, the number
        // "55001", the institution "CITY SCHOOL" and the category.
        val payee = GetFCPBills.DtFCPBill("son  SCHOOL fee", "55001", "CITY SCHOOL", "Education")
        with(FeeAndVoucherListAdapter { clicked += it }.onCreateViewHolder(parent, 0).also { it.bind(payee) }.binding) {
            assertEquals("Son School Fee", tvTitle.text.toString())
            // The nick has three words but only two initials appear, S and S, taken from "Son" and
            // "School"; the double space does not produce an empty word in the title either.
            assertEquals("SS", tvCircle.text.toString())
            assertEquals("55001", tvAccountNo.text.toString())
            assertEquals("City School", tvDetails.text.toString())
            card.performClick()
        }
        // The payee is matched by consumerNo, the second constructor argument.
        assertEquals(listOf("55001"), clicked.map { it.consumerNo })
    }
}
