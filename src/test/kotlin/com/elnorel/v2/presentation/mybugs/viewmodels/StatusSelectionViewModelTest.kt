package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.mybugs.intent.SelectionIntent
import com.elnorel.v2.presentation.mybugs.state.FilterState
import com.elnorel.v2.presentation.mybugs.state.SelectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** My bugs' status filter sheet: pick, search, cancel and apply against the statuses loaded into the session. */
@RunWith(RobolectricTestRunner::class)
class StatusSelectionViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun StatusSelectionViewModel.next(intent: SelectionIntent, until: (SelectionState<Status>) -> Boolean) =
        runBlocking { onIntent(intent); withTimeout(5_000) { state.first(until) } }

    private fun SelectionState<Status>.shown() = filterSelection.listToShow.map { it.name to it.isSelected }

    @Test
    fun pickedStatusesAreAppliedInListOrderAndCancelDropsUnappliedPicks() {
        BugReportingAndComplaintSession.addStatuses(listOf(Status(kuid = "1", name = "Open"), Status(kuid = "2", name = "Closed"), Status(kuid = "3", name = "Fixed")))
        val vm = StatusSelectionViewModel(SelectedFilter().apply { add("3") }, "Apply")
        assertEquals(listOf("Open" to false, "Closed" to false, "Fixed" to true), vm.state.value.shown())

        // A search narrows the whole list and keeps the applied pick marked.
        var s = vm.next(SelectionIntent.FilterSearchTextChange(" fix ")) { it.shown().size == 1 }
        assertEquals(listOf("Fixed" to true), s.shown())
        s = vm.next(SelectionIntent.FilterSearchTextChange("")) { it.shown().size == 3 }

        // Toggle Open, then cancel: only the applied Fixed stays picked.
        s = vm.next(SelectionIntent.OnToggle(s.filterSelection.listToShow[0], 0)) { it.shown()[0].second }
        s = vm.next(SelectionIntent.CancelFilter) { !it.shown()[0].second }
        assertEquals(listOf("Open" to false, "Closed" to false, "Fixed" to true), s.shown())

        // Toggle Closed and apply: the filter lists the picks in the session's order.
        s = vm.next(SelectionIntent.OnToggle(s.filterSelection.listToShow[1], 1)) { it.shown()[1].second }
        s = vm.next(SelectionIntent.OnApply) { it.state is FilterState.ApplyFilter }
        assertEquals(listOf("2" to "Closed", "3" to "Fixed"), (s.state as FilterState.ApplyFilter).filter)

        // Toggle Open as well and apply again: the picks applied before stay in the filter.
        s = vm.next(SelectionIntent.OnToggle(s.filterSelection.listToShow[0], 0)) { it.shown()[0].second }
        s = vm.next(SelectionIntent.OnApply) { it.state is FilterState.ApplyFilter }
        assertEquals(listOf("1" to "Open", "2" to "Closed", "3" to "Fixed"), (s.state as FilterState.ApplyFilter).filter)
    }
}
