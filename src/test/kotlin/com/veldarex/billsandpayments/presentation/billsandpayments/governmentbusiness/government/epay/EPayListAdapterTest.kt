/*
 * Checks one e-pay category row by creating a holder directly on a themed FrameLayout, binding one
 * EPayCategory and reading the label. A click on the row's root must pass the same category to the
 * callback, which is identified by the third constructor argument, "TT".
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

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

/** A government biller's e-pay categories: a row shows the category, and a tap reports it (with its sub-category key). */
@RunWith(RobolectricTestRunner::class)
class EPayListAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aCategoryRowShowsItsNameAndATapReportsIt() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val categories = mutableListOf<GetBillData.EPayCategory>()
        // Positional arguments; the second, "Token Tax", is the shown name and the third, "TT", is
        // the sub-category key.
        val category = GetBillData.EPayCategory("EP", "Token Tax", "TT", "Token")
        with(EPayListAdapter { categories += it }.onCreateViewHolder(parent, 0).also { it.bind(category) }.binding) {
            // The name is shown as given, with no change of case.
            assertEquals("Token Tax", selectionText.text.toString())
            root.performClick()
        }
        // Matching by subCatAccessKey proves the callback received the bound category and not some
        // other one.
        assertEquals(listOf("TT"), categories.map { it.subCatAccessKey })
    }
}
