/*
 * Turns AddGenderViewModel events into actions on the given fragment. A ProceedToContactScreen
 * event builds directions to the contact screen that carry its secondaryCardModel. Those
 * directions are used only inside the buildOutAnimation(true) callback. A ShowErrorMessage event
 * shows an OK dialog with the event's text.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddGenderFragmentAddObserversCollector(
    private val fragment: AddGenderFragment
) : FlowCollector<AddGenderViewModel.AddGenderEvents> {

    override suspend fun emit(value: AddGenderViewModel.AddGenderEvents) {
        when (value) {
            is AddGenderViewModel.AddGenderEvents.ProceedToContactScreen -> {
                val directions = AddGenderFragmentDirections.addGenderFragmentToAddContactFragment(
                    value.secondaryCardModel
                )
                // Navigate once the exit animation has finished
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
            is AddGenderViewModel.AddGenderEvents.ShowErrorMessage -> {
                // The dialog is attached to the child fragment manager, and its button callback
                // does nothing beyond closing it.
                DialogBox.ok(value.msg) { }.show(fragment.childFragmentManager)
            }
        }
    }
}
