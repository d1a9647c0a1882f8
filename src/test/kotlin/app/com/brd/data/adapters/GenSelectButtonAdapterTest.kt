/*
 * Feeds ChequeHistoryDisplayViewModel's list items into GenSelectButtonAdapter, lays the list out,
 * clicks the second button and reads the first event from the view model's channel. The test
 * passes only if a click on a row ends with that channel carrying the matching navigation event.
 */
package app.com.brd.data.adapters

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.chequehistory.ChequeHistoryDisplayViewModel
import app.com.brd.ui.account.chequemanagement.chequehistory.ChequeHistoryDisplayViewModel.HistoryDisplayEvents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cheque-history choice: one button per kind of history, and a tap opens that history. */
@RunWith(RobolectricTestRunner::class)
class GenSelectButtonAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachButtonShowsItsHistoryAndATapOpensIt() {
        val vm = ChequeHistoryDisplayViewModel()
        val adapter = GenSelectButtonAdapter().apply { submitList(vm.listItems.value) }
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // Layout at a fixed 1080 by 1920 size makes the rows exist, so row can find their view
            // holders.
            layout(0, 0, 1080, 1920)
        }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as GenSelectButtonAdapter.ViewHolder

        assertEquals(listOf("Digital cheque history", "Other bank cheque history"), (0..1).map { row(it).binding.selectionText.text.toString() })
        row(1).binding.selection.performClick()
        // Work that the click posts to the main looper runs only once the looper is idled, so the
        // event is read after this.
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout turns a missing event into a failure after two seconds instead of a test
        // that waits forever.
        assertEquals(HistoryDisplayEvents.NavigateToOtherCheques, runBlocking { withTimeout(2_000) { vm.channel.first() } })
    }
}
