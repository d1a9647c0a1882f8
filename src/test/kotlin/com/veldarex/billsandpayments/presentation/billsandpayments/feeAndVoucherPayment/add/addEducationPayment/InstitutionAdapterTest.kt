/*
 * Checks the fee screen's institution rows by building an InstitutionAdapter whose callback
 * appends the tapped Table to a list, attaching it to a themed RecyclerView with a linear layout
 * manager, submitting institutions, idling the main looper, then measuring and laying out a 1080
 * by 1920 list so rows exist as children. The first test reads the second row's views and taps it.
 * The second test replaces the list without a new layout and taps a row bound earlier, so the
 * adapter must report the row's own institution rather than whatever now sits at that row's
 * position.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.ItemEducationPaymentInstitutionsBinding
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies.OutdtDataset.Table
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The institutions of the add-fee screen, in its list as the screen sets it up (stable ids, a linear layout): each row
 * shows the institution, its company and merchant id, and a tap reports the institution the row shows.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Arguments are positional: the id goes first and also makes the merchant id (id "4" gives
     * "M4"), the name second, the company eighth and "Education" twelfth; every other string is
     * empty.
     */
    private fun institution(id: String, name: String, company: String) =
        Table(id, name, "", "", "", "", "M$id", company, "", "", "", "Education", "", "", "")

    @Test
    fun eachRowShowsItsInstitutionAndATapReportsThatInstitution() {
        val chosen = mutableListOf<Table>()
        // setHasStableIds has to run before the adapter is attached, because RecyclerView throws
        // once an adapter has observers.
        val adapter = InstitutionAdapter { chosen += it }.apply { setHasStableIds(true) }
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(listOf(institution("3", "city  SCHOOL", "CITY SCHOOLS LTD"), institution("4", "beacon HOUSE", "BEACONHOUSE")))
        // Runs whatever the adapter posted to the main looper, so the submitted list is in place
        // before layout.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without an exact measure and a layout pass the RecyclerView has no child views, and
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val second = ItemEducationPaymentInstitutionsBinding.bind(list.getChildAt(1))
        // Each word is title-cased: "beacon HOUSE" becomes "Beacon House" and "BEACONHOUSE"
        // becomes "Beaconhouse".
        assertEquals("Beacon House", second.tvCompanyName.text.toString())
        assertEquals("Beaconhouse", second.tvDetail.text.toString())
        assertEquals("M4", second.tvAdditionalDetail.text.toString())
        second.card.performClick()
        // The callback receives the Table itself; tTID is its first argument, "4" for the second
        // row.
        assertEquals(listOf("4"), chosen.map { it.tTID })
    }

    @Test
    fun aTapBeforeTheNextLayoutReportsTheInstitutionTheRowShows() {
        val chosen = mutableListOf<Table>()
        val adapter = InstitutionAdapter { chosen += it }.apply { setHasStableIds(true) }
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val city = institution("3", "city  SCHOOL", "CITY SCHOOLS LTD")
        val beacon = institution("4", "beacon HOUSE", "BEACONHOUSE")
        adapter.submitList(listOf(city, beacon))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Bound while the city school is still at position 0; this binding is kept and tapped
        // after the list changes.
        val cityRow = ItemEducationPaymentInstitutionsBinding.bind(list.getChildAt(0))

        // A search result puts a new institution above the city school; the tap comes before the list is laid out again.
        val searched = listOf(institution("5", "lahore GRAMMAR", "LGS"), city, beacon)
        adapter.submitList(searched)
        // Diffing a non-empty list against a new one finishes off the main thread, so this loop
        // sleeps 5 ms and idles the looper up to 200 times, about one second, until currentList is
        // the searched list; no layout runs meanwhile, so cityRow keeps its old binding.
        repeat(200) { if (adapter.currentList != searched) { Thread.sleep(5); shadowOf(android.os.Looper.getMainLooper()).idle() } }
        cityRow.card.performClick()
        // The row now sits where "5" (Lahore) is in the new list, so a tap resolved by position
        // would report "5"; only the institution the row shows gives "3".
        assertEquals(listOf("3"), chosen.map { it.tTID })
    }
}
