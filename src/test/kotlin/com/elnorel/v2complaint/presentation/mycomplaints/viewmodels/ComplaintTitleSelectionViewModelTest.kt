/*
 * Drives ComplaintTitleSelectionViewModel through one toggle and one apply, twice, with titles
 * taken from the session and t-1 already applied. In single mode, picking the second title clears
 * the first, and applying yields only that pick. In multi mode both titles stay selected and both
 * are applied as id and name pairs. Each step sends an intent and then waits on the state flow for
 * a condition, since emissions can arrive in another order.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.mycomplaints.intent.SelectionIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.FilterState
import com.elnorel.v2complaint.presentation.mycomplaints.state.SelectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The complaint title sheet: one title for a new complaint, several as a filter of my complaints. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTitleSelectionViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Sends the intent, then waits up to five seconds for the first state that matches; a current
     * state that already matches returns at once.
     */
    private fun ComplaintTitleSelectionViewModel.next(intent: SelectionIntent, until: (SelectionState<ComplaintTitle>) -> Boolean) =
        runBlocking { onIntent(intent); withTimeout(5_000) { state.first(until) } }

    /**
     * Reduces a state to each shown title's name and selection, the shape the assertions compare.
     */
    private fun SelectionState<ComplaintTitle>.shown() = filterSelection.listToShow.map { it.name to it.isSelected }

    /** Picks the second title over the applied first one, then applies. */
    private fun pickSecond(single: Boolean): Pair<List<Pair<String, Boolean>>, List<Pair<String, String>>> {
        // A fresh view model for each mode, preset with t-1 as the applied pick.
        val vm = ComplaintTitleSelectionViewModel(SelectedFilter().apply { add("t-1") }, "Done", "Search", single)
        // waits on the toggled title, not on FilterUpdate: the view model's own Idle, sent from init on another thread, may follow it
        val picked = vm.next(SelectionIntent.OnToggle(vm.state.value.filterSelection.listToShow[1], 1)) { it.filterSelection.listToShow[1].isSelected }
        val applied = vm.next(SelectionIntent.OnApply) { it.state is FilterState.ApplyFilter }
        // Returns the shown selection after the toggle, together with the id and name pairs that
        // were applied.
        return picked.shown() to (applied.state as FilterState.ApplyFilter).filter
    }

    @Test
    fun aNewComplaintTakesOneTitleWhileTheFilterKeepsEveryPick() {
        // Three titles, added before pickSecond builds its view models.
        BugReportingAndComplaintSession.addComplaintTitles(listOf(ComplaintTitle(kuid = "t-1", name = "Card kept by ATM"), ComplaintTitle(kuid = "t-2", name = "Wrong debit"), ComplaintTitle(kuid = "t-3", name = "Card blocked")))

        // Single mode: t-1 is dropped when t-2 is toggled, and only t-2 is applied.
        assertEquals(
            listOf("Card kept by ATM" to false, "Wrong debit" to true, "Card blocked" to false) to listOf("t-2" to "Wrong debit"),
            pickSecond(single = true),
        )
        // Multi mode: the preset t-1 stays selected alongside t-2, and both are applied.
        assertEquals(
            listOf("Card kept by ATM" to true, "Wrong debit" to true, "Card blocked" to false) to listOf("t-1" to "Card kept by ATM", "t-2" to "Wrong debit"),
            pickSecond(single = false),
        )
    }
}
