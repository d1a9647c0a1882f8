/*
 * Gives the adapter two loan entries and binds a single view holder first to position 0 and then
 * to position 1. It checks the text the row shows and the tracking numbers that the click callback
 * receives, in click order.
 */
package com.veldarex.ubldrive.loanslist

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import com.veldarex.ubldrive.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The car-loan requests list, as AutoLoanListFragment fills it: one row per request. */
@RunWith(RobolectricTestRunner::class)
class AutoLoanListAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Builds an entry from an id and a tracking number only; status, date, make and model are
     * fixed, so every row shows "Toyota Corolla", and the six trailing fields are null.
     */
    private fun loan(id: String, tracking: String) =
        GetCarAutoLoanListModel.DataTable(id, tracking, "Pending", "12-Jan-2026", "Toyota", "Corolla", null, null, null, null, null, null)

    @Test
    fun aRowShowsTheCarAndTrackingNumberAndReportsItsOwnRequestAfterRecycling() {
        val clicked = mutableListOf<String?>()
        val adapter = AutoLoanListAdapter { clicked += it.trackingNumber }
        adapter.submitList(listOf(loan("1", "TRK-1"), loan("2", "TRK-2")))
        // The parent carries the app theme so the row layout is inflated with the app's theme
        // attributes when onCreateViewHolder uses the parent's context.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Toyota Corolla", holder.binding.carMakeModel.text.toString())
        assertEquals("TRK-1", holder.binding.requestNumber.text.toString())
        holder.binding.root.performClick()

        // The same holder shows the second request: a tap now reports that one.
        adapter.onBindViewHolder(holder, 1)
        holder.binding.root.isClickable = true
        holder.binding.root.performClick()
        // One entry per click: TRK-1 from the bind to position 0, then TRK-2 from the rebind to
        // position 1, so a click listener that kept the first entry would give TRK-1 twice.
        assertEquals(listOf("TRK-1", "TRK-2"), clicked)
    }
}
