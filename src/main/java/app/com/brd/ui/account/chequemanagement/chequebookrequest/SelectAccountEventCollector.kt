/*
 * Reacts to the select-account view model's events. On the navigate event it plays the fragment's
 * forward exit animation and hands navigation to the select-leaves screen to that animation as its
 * callback.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * SelectAccountEventCollector collects events sent from
 * view model and take action based on it
 *
 * */
internal class SelectAccountEventCollector(private val fragment: SelectAccountFragment) :
    FlowCollector<SelectAccountViewModel.SelectAccountEvents> {

    override suspend fun emit(value: SelectAccountViewModel.SelectAccountEvents) {
        when (value) {
            is SelectAccountViewModel.SelectAccountEvents.NavigateToSelectLeavesFragment -> {
                val directions =
                    SelectAccountFragmentDirections.actionSelectAccountFragment2ToSelectLeavesFragment()
                with(fragment) {
                    // Navigation is passed to the exit animation as its callback rather than
                    // called directly; true selects the forward variant.
                    buildOutAnimation(true) {
                        findNavController().navigate(directions)
                    }
                }
            }
        }
    }
}
