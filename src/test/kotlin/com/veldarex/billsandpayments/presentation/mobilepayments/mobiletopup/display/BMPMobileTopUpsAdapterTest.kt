/*
 * Checks one saved mobile top-up row by creating a holder directly on a themed FrameLayout and
 * binding one PrepaidServices.Table. The row's text views are then read, and a click on its root
 * layout must pass the bound payee to the callback, identified by registeredConsumerId.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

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

/** The saved mobile top-up payees: nick and operator in title case, the nick's initials, the number; a tap opens the payee. */
@RunWith(RobolectricTestRunner::class)
class BMPMobileTopUpsAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aRowShowsThePayeeAndATapReportsIt() {
        val clicked = mutableListOf<PrepaidServices.Table>()
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Named arguments: the nick "my  SIM" has a double space and mixed case, and the operator
        // is in upper case.
        val payee = PrepaidServices.Table(_registeredConsumerId = "21", _companyName = "ZONG PREPAID", _consumerNumber = "03151234567", _nick = "my  SIM")
        val holder = BMPMobileTopUpsAdapter { clicked += it }.onCreateViewHolder(parent, 0).also { it.onBind(payee) }
        with(holder.binding) {
            assertEquals("My Sim", nameOfPerson.text.toString())
            // Two words give the two initials "MS"; the double space adds no empty word.
            assertEquals("MS", nameInitials.text.toString())
            assertEquals("03151234567", accountNumber.text.toString())
            // The operator is shown in title case in the bankName view.
            assertEquals("Zong Prepaid", bankName.text.toString())
            rootLayout.performClick()
        }
        // The payee's own id, "21", reaches the callback.
        assertEquals(listOf("21"), clicked.map { it.registeredConsumerId })
    }
}
