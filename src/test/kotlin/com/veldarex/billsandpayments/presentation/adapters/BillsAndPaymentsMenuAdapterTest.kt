/*
 * Binds rows through BillsAndPaymentsMenuAdapter inside a themed FrameLayout and reads the row
 * views from each holder's binding. Each row gets a MenuItem whose third argument is the menu
 * sequence, fourth the psmId, fifth the name and sixth the sub-menu sequence. The icon is
 * identified by the resource id Robolectric's shadow records for the drawable. Taps reach the
 * adapter's callback, which collects the entries in clicked.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.billmanagement.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bills hub's menu (and the mobile payments menu, its sequence 3): one row per sub-menu with its name and the icon
 * that the menu's and the sub-menu's sequence ids choose; a tap reports the entry, whose psmId the hub routes.
 */
@RunWith(RobolectricTestRunner::class)
class BillsAndPaymentsMenuAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The AppTheme wrapper lets the inflated row layout resolve its theme attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    private val clicked = mutableListOf<MenuItem>()
    private val adapter = BillsAndPaymentsMenuAdapter { clicked += it }

    /**
     * Each call creates and binds a fresh holder. Only the menu sequence, sub-menu sequence, name
     * and psmId vary, and the other fields stay fixed or null.
     */
    private fun row(menu: Double?, sub: Double?, name: String = "x", psmId: Double? = null) =
        adapter.onCreateViewHolder(parent, 0).also {
            it.onBind(MenuItem(1.0, "Bills", menu, psmId, name, sub, null, null, null, null))
        }.binding

    @Test
    fun aRowShowsItsNameAndIconAndATapReportsTheEntry() {
        with(row(2.0, 1.0, "Utility Bills", psmId = 1.0)) {
            assertEquals("Utility Bills", tvName1.text.toString())
            assertEquals(R.drawable.ic_icon_utility_bills, shadowOf(ivIcon1.drawable).createdFromResId)
            cvPaymentSubMenu.performClick()
        }
        // The single tap reported exactly one entry, carrying the psmId 1.0 it was bound with.
        assertEquals(listOf(1.0), clicked.map { it.psmId })
    }

    @Test
    fun theIconFollowsTheMenuAndSubMenuSequenceWithEachMenusFallback() {
        fun icon(menu: Double?, sub: Double?) = shadowOf(row(menu, sub).ivIcon1.drawable).createdFromResId
        // Under menu sequence 2, sub-menus 11, 16, 17 and 15 each get their own icon, and 14 falls
        // back to the bills default.
        assertEquals(
            listOf(R.drawable.ic_icon_isp_bill, R.drawable.ic_menu_staff_loan, R.drawable.ic_corporate, R.drawable.ic_menu_m_tag,
                R.drawable.ic_menu_default_bill),
            listOf(11.0, 16.0, 17.0, 15.0, 14.0).map { icon(2.0, it) }
        )
        // Under menu sequence 3, sub-menus 1 to 3 get their icons, and a null sub-menu falls back
        // to the mobile default.
        assertEquals(
            listOf(R.drawable.ic_icon_menu_mobile_top_up, R.drawable.ic_icon_mobile_postpaid_bill, R.drawable.menu_mobile_bundles,
                R.drawable.ic_menu_default_mobile),
            listOf(1.0, 2.0, 3.0, null).map { icon(3.0, it) }
        )
        // A null menu sequence gives the error icon even though the sub-menu sequence is 1.
        assertEquals(R.drawable.ic_menu_error, icon(null, 1.0))
    }
}
