/*
 * Maps each filter event from the view model onto the fragment it holds: errors open an OK dialog,
 * amount preference changes restyle the amount selection, and Continue plays the exit animation
 * and then opens the package detail screen with the payment mode.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/**
 * Reacts to the one-off events emitted by [FilterPackagesVM] for the hosting [FilterPackagesFragment].
 */
internal class FilterPackagesFragmentAddEventObserver(
    private val fragment: FilterPackagesFragment
) : suspend (FilterPackagesVM.BundleFilterEvents) -> Unit {

    override suspend fun invoke(event: FilterPackagesVM.BundleFilterEvents) {
        when (event) {
            is FilterPackagesVM.BundleFilterEvents.ShowErrorMessage -> {
                // The dialog's OK callback is empty, so dismissing it only closes the dialog.
                val dialog = DialogBox.ok(event.msg) {} as BottomSheetDialogFragment
                // Using the child fragment manager ties the dialog to this fragment's lifecycle.
                dialog.show(fragment.childFragmentManager)
            }
            is FilterPackagesVM.BundleFilterEvents.AmountPreferenceChanged -> {
                fragment.amountSelectedBackground()
            }
            is FilterPackagesVM.BundleFilterEvents.ContinueClicked -> {
                // The destination is built before the animation, so the callback reuses this
                // event's payment mode.
                val directions = FilterPackagesFragmentDirections
                    .actionFilterPackagesToBundlePackagesDetail(event.paymentMode)
                // Navigate only once the exit animation has finished, dropping the telco selection from the back stack.
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions, navOptions {
                        popUpTo(R.id.telcosSelection)
                    })
                }
            }
        }
    }
}
