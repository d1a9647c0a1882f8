/*
 * Turns each event from the add-address view model into UI work on the fragment. An error message
 * opens an OK dialog. A proceed event plays the fragment's exit animation and then navigates to
 * the confirm-address screen with the secondary card model.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addaddress

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddressEventCollector(private val fragment: AddAddressFragment) :
    FlowCollector<AddAddressViewModel.AddAddressEvents> {
    override suspend fun emit(value: AddAddressViewModel.AddAddressEvents) {
        when(value){
            is AddAddressViewModel.AddAddressEvents.ShowErrorMessage -> {
                // The dialog's callback is empty, so dismissing it does nothing more. It is shown
                // on the child fragment manager.
                DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
            }
            is AddAddressViewModel.AddAddressEvents.ProceedToConfirmAddressScreen -> {
                val action = AddAddressFragmentDirections.addAddressFragmentToConfirmAddressFragment(value.secondaryCardModel)
                // Navigation is deferred to the build-out finish callback, with true passed as
                // goToBackStack.
                fragment.buildOutAnimation(true) { fragment.findNavController().navigate(action) }
            }
        }
    }
}
