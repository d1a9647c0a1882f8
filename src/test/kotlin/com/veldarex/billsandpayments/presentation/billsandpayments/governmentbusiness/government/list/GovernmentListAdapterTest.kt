/*
 * Checks one government biller row by creating a holder directly on a themed FrameLayout parent
 * and binding one biller. The row must show the company name, and a click on its root must pass
 * that biller to the callback, identified by billId.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.list

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The government billers: a row shows the biller's name, and a tap reports the biller (which the list opens). */
@RunWith(RobolectricTestRunner::class)
class GovernmentListAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * JUnit makes a new instance for each test method, so each test gets its own parent view.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun aBillerRowShowsItsNameAndATapReportsIt() {
        val billers = mutableListOf<GetBillData.GnbBillList>()
        // Starts from the default GnbBillList and replaces only the id and the name, so every
        // other field keeps its default.
        val biller = GetBillData.GnbBillList().copy(billId = "5", companyName = "Excise Punjab")
        with(GovernmentListAdapter { billers += it }.onCreateViewHolder(parent, 0).also { it.bind(biller) }.binding) {
            assertEquals("Excise Punjab", selectionText.text.toString())
            root.performClick()
        }
        // The biller's own id, "5", must reach the callback.
        assertEquals(listOf("5"), billers.map { it.billId })
    }
}
