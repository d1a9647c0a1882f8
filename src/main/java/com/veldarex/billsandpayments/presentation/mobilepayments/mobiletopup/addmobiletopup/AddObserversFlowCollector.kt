/*
 * Turns each event from the add-top-up view model into an action on the fragment: opening the
 * review screen, showing an error dialog, or asking the view model to load companies. It reads the
 * fragment's binding and view model directly instead of carrying that state in the events.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup.BNPAddMobileTopUpViewmodel.AddTopUpEvents
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddObserversFlowCollector(private val fragment: BNPAddMobileTopUpFragment) :
	FlowCollector<AddTopUpEvents> {

	override suspend fun emit(event: AddTopUpEvents) {
		when (event) {
			is AddTopUpEvents.TakeSelectedObject -> {
				// The number and nickname are read from the input fields when the event arrives,
				// so the review screen gets whatever is typed at that moment.
				val msisdn = fragment.binding.mobileNumber.text.toString()
				val nickname = fragment.binding.nickName.text.toString()

				val action =
					BNPAddMobileTopUpFragmentDirections.actionBnpAddMobileTopUpFragmentToReviewTopUpFragment(
						TopUpModel(
							table = event.table,
							accountNumber = msisdn,
							nick = nickname
						)
					)
				// Navigation is passed as the callback of the exit animation rather than run
				// straight away.
				fragment.buildOutAnimation(true) {
					fragment.findNavController().navigate(action)
				}
			}
			is AddTopUpEvents.ShowErrorMessage -> {
				// The dialog's callback is empty, so closing it triggers nothing further here.
				DialogBox.ok(msg = event.msg) {}
					.show(fragment.childFragmentManager)
			}

			is AddTopUpEvents.ShowCompanies -> fragment.viewModel.getCompanies()
		}
	}
}
