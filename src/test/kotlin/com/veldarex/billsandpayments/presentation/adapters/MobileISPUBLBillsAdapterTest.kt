/*
 * Binds one saved bill per BillType through MobileISPUBLBillsAdapter and checks the row's icon,
 * text and tap. Every bill has the same nick, consumer number and company, so only the icon should
 * differ. billId is set to the type's name, so the taps collected in clicked can be matched back
 * to their types.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.utils.schedulepayment.BillType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The saved mobile, ISP, UBL and credit-card bills: one row per bill, its icon chosen by the bill's type. */
@RunWith(RobolectricTestRunner::class)
class MobileISPUBLBillsAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    private val clicked = mutableListOf<GetBill.GNBBill>()
    private val adapter = MobileISPUBLBillsAdapter { clicked += it }

    /**
     * Creates and binds a fresh holder for each bill, and returns its binding for view lookups.
     */
    private fun bind(bill: GetBill.GNBBill) =
        adapter.onCreateViewHolder(parent, 0).also { it.bind(bill) }.binding

    @Test
    fun eachBillTypeShowsItsOwnIconAndTheRowReportsItsBill() {
        // mapOf keeps insertion order, so the taps below arrive in this order.
        val icons = mapOf(
            BillType.MOBILE_BILL to R.drawable.ic_icon_mobile_postpaid_bill,
            BillType.ISP_BILL to R.drawable.ic_icon_isp_bill,
            BillType.UBL_BILL to R.drawable.ic_icon_menu_ubl_bills,
            BillType.CREDIT_CARD to R.drawable.ic_icon_credit_card_bill,
        )
        icons.forEach { (type, icon) ->
            val row = bind(GetBill.GNBBill(billId = type.name, nick = "my  HOME bill", consumerNo = "0123", companyName = "PTCL", billType = type))
            // The type's name is the assertion message, so a failure names the type whose icon was
            // wrong.
            assertEquals(type.name, icon, shadowOf(row.billImageView.drawable).createdFromResId)
            // "my  HOME bill" is shown as "My Home Bill": each word is title-cased and the double
            // space becomes one.
            assertEquals("My Home Bill", row.nameOfPerson.text.toString())
            // The consumer number and company name are shown as given.
            assertEquals("0123", row.accountNumber.text.toString())
            assertEquals("PTCL", row.bankName.text.toString())
            row.root.performClick()
        }
        // One tap per type, reported in the map's order with each row's own bill.
        assertEquals(icons.keys.map { it.name }, clicked.map { it.billId })
    }
}
