/*
 * Turns each one-shot event from the add-payee view model into a UI action on the owning fragment.
 * An error message becomes an OK dialog shown in the fragment's child fragment manager. A contact
 * request launches the fragment's contact launcher with the event's intent. A confirm request
 * plays the fragment's out animation and then navigates to the confirm screen, carrying the
 * event's model.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddNewPayeeEventCollector(
    private val fragment: AddMobileBundlePayeeFragment
) : FlowCollector<AddMobileBundlePayeeVM.AddNewPayeeEvent> {
    override suspend fun emit(
        value: AddMobileBundlePayeeVM.AddNewPayeeEvent
    ) {
        when (value) {
            is AddMobileBundlePayeeVM.AddNewPayeeEvent.ShowErrorMessage -> {
                // The cast expects DialogBox.ok to return a bottom sheet; any other type fails
                // here with ClassCastException.
                val dialogFragment = DialogBox.ok(value.msg) {} as BottomSheetDialogFragment
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                dialogFragment.show(childFragmentManager)
            }

            is AddMobileBundlePayeeVM.AddNewPayeeEvent.StartContactIntent -> {
                fragment.getContact.launch(value.intent)
            }

            is AddMobileBundlePayeeVM.AddNewPayeeEvent.NavigateToConfirmDetailScreen -> {
                val directions: NavDirections = AddMobileBundlePayeeFragmentDirections.actionAddMobileBundlePayeeFragmentToConfirmMobilePayeeFragment(value.bundlesGenericModel)
                // Navigation runs inside the animation callback, so the screen changes only once
                // the out animation calls back.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
