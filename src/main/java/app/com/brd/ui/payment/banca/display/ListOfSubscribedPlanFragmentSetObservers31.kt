/*
 * Collects the view model's subscribed-plan events and turns a plan-detail event into navigation
 * to the detail screen, passing the event's item and planItem as arguments. Any other event does
 * nothing here.
 */
package app.com.brd.ui.payment.banca.display

import kotlinx.coroutines.flow.FlowCollector

internal class ListOfSubscribedPlanFragmentSetObservers31(
    private val fragment: ListOfSubscribedPlanFragment
) : FlowCollector<ListOfSubscribedPlanViewModel.SubscribedPlansEvents> {

    override suspend fun emit(value: ListOfSubscribedPlanViewModel.SubscribedPlansEvents) {
        when (value) {
            is ListOfSubscribedPlanViewModel.SubscribedPlansEvents.NavigateToPlanDetailScreen -> {
                fragment.navigateTo(
                    ListOfSubscribedPlanFragmentDirections.actionListOfSubscribedPlanFragmentToSubscribedPlanDetailFragment(
                        value.item,
                        value.planItem
                    )
                )
            }
        }
    }
}
