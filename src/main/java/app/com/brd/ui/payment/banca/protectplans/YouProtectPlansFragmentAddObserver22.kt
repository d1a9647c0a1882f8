/*
 * Collects plan-channel events without acting on them: a NavigateToPlanDetailsScreen event
 * evaluates to Unit and nothing else happens.
 */
package app.com.brd.ui.payment.banca.protectplans

import kotlinx.coroutines.flow.FlowCollector

internal class YouProtectPlansFragmentAddObserver22<T> : FlowCollector<YouProtectPlansViewModel.YouProtectPlanChannel> {

    override suspend fun emit(value: YouProtectPlansViewModel.YouProtectPlanChannel) {
        when (value) {
            is YouProtectPlansViewModel.YouProtectPlanChannel.NavigateToPlanDetailsScreen -> Unit
        }
    }

    /**
     * One shared INSTANCE is enough because the collector holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = YouProtectPlansFragmentAddObserver22<Any?>()
    }
}
