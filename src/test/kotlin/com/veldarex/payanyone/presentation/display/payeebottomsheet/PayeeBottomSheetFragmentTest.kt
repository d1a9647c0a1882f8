/*
 * Shows the payee-type sheet on a bare AppCompatActivity, reads the label of every row its list
 * builds, then taps the second row and checks what the callback recorded. The callback both
 * records the chosen type and dismisses the sheet, so the final isAdded check depends on it. The
 * main looper is drained after show and after the click because showing and dismissing are
 * fragment transactions that run on the main looper.
 */
package com.veldarex.payanyone.presentation.display.payeebottomsheet

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayeeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Add payee" on My Payees: the sheet offers a UBL, another bank's or a Raast payee and hands the choice back. */
@RunWith(RobolectricTestRunner::class)
class PayeeBottomSheetFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetListsTheThreePayeeKindsAndATapReportsTheChosenKind() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<PayeeType>()
        // The first argument carries the PayeeType in its type property and the second is the
        // sheet itself, so calling dismiss here is what closes it.
        val sheet = PayeeBottomSheetFragment.instance { type, bsf -> chosen += type.type; bsf.dismiss() }
        sheet.show(activity.supportFragmentManager, "payee types")
        idle()

        val rows = sheet.binding.recyclerView
        assertEquals(
            listOf(R.string.ubl, R.string.other_banks, R.string.raast_id).map(activity::getString),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.selectionText).text.toString() }
        )
        // Row 1 holds the second label, other banks, so OtherBank is the only expected pick.
        rows.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(PayeeType.OtherBank), chosen)
        assertFalse(sheet.isAdded)
    }
}
