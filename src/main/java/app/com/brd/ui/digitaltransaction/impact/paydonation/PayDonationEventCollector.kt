/*
 * Turns pay-donation view model events into UI actions on the fragment. An error event shows an OK
 * dialog through the fragment's child fragment manager. A navigate event builds arguments for the
 * amount screen and navigates from inside the callback of the fragment's exit animation.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class PayDonationEventCollector(private val fragment: PayDonationsFragment) :
    FlowCollector<PayDonationsViewModel.PayDonationsEvents> {

    override suspend fun emit(event: PayDonationsViewModel.PayDonationsEvents) {
        when (event) {
            is PayDonationsViewModel.PayDonationsEvents.ShowErrorMessage -> {
                val dialog = DialogBox.ok(event.msg) {} as BottomSheetDialogFragment
                dialog.show(fragment.childFragmentManager)
            }
            is PayDonationsViewModel.PayDonationsEvents.NavigateToAmountScreen -> {
                // The event's title is a string resource id, resolved here before being passed
                // along with the subtitle and gnb.
                val directions = PayDonationsFragmentDirections.actionPayDonationsFragmentToAmountPayDonationFragment(
                    fragment.getString(event.title), event.subTitle, event.gnb
                )
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
