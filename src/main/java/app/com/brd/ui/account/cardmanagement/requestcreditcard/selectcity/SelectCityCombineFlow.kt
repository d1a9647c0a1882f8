/*
 * Combines the given Int flows and, on each combined update, emits whether the view model
 * currently holds a selection; the Int values only act as triggers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class SelectCityCombineFlow(
    private val flows: Array<Flow<Int>>,
    private val model: SelectCityViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.combineInternal(flows, { arrayOfNulls<Int>(flows.size) }) {
            // A position of -1 means nothing is selected, so false is emitted.
            emit(model.selectedItemPosition.value != -1)
        }
    }
}
