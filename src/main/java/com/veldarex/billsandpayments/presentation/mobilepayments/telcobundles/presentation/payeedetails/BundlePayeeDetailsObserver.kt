/*
 * Shows a telco bundle payee in the fragment's payee card and routes the card's edit and delete
 * actions back to the fragment's view model. The fragment calls invoke with a model, which builds
 * a CardEditComponent from the model's nick, number and telco, then styles it. Both callbacks act
 * on the view model and then call setPayeeChanged.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.components.CardEditComponent
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setPayeeChanged

internal class BundlePayeeDetailsObserver(
    private val fragment: BundlePayeeDetailsFragment,
) {

    suspend operator fun invoke(model: BundlesGenericModel?) {
        // Nothing is shown until a payee model arrives
        if (model != null) with(fragment) {
            CardEditComponent(
                lifeCycle = lifecycle,
                binding = binding.componentPayeeDetails,
                name = model.nick.orEmpty(),
                accountNo = model.consumeNumber.orEmpty(),
                companyName = model.selectedTelco.toString(),
                lblAccountNo = getString(R.string.mobile_number),
                lblBankName = getString(R.string.company),
                onDelete = { onDeleteConfirmed(fragment) },
                onNameChange = { onPayeeChangedLaunch(fragment, it) },
            ) {
                // The trailing lambda receives the component's own binding, so these colours apply
                // to this card's views.
                applyEditStyle(fragment, binding = it)
            }
        }
    }

    private fun onDeleteConfirmed(
        fragment: BundlePayeeDetailsFragment,
    ) {
        with(fragment) {
            // The view model handles the delete before setPayeeChanged marks the payee as changed.
            viewModel.onDeleteClicked()
            setPayeeChanged()
        }
    }

    private fun applyEditStyle(
        fragment: BundlePayeeDetailsFragment,
        binding: ComponentPayeeDetailsBinding,
    ) {
        with(fragment) {
            binding.profileImage.setBackgroundColor(color(R.color.ellipse_orange))
            binding.editView.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach_holo)
        }
    }

    private fun onPayeeChangedLaunch(
        fragment: BundlePayeeDetailsFragment,
        idLuhn: String,
    ) {
        with(fragment) {
            // setPayeeChanged runs only after callUpdateBills returns, inside the same launched
            // block.
            launchWhenStarted { viewModel.callUpdateBills(idLuhn); setPayeeChanged() }
        }
    }
}
