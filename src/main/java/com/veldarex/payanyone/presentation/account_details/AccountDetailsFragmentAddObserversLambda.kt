/*
 * Reacts to each observed payee by building a card editor on the fragment and wiring its callbacks
 * back to the fragment's view model. A delete goes through a confirmation bottom sheet before the
 * view model is called. A name edit updates the view model and marks payees as changed in both
 * UserSession and the fragment. Each call replaces fragment.cardEditComp.
 */
package com.veldarex.payanyone.presentation.account_details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.payanyone.R
import com.veldarex.payanyone.presentation.components.PACardEditComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.orFalse
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.trimDot

/** Builds the payee card editor for each observed payee. */
class AccountDetailsFragmentAddObserversLambda(
    private val fragment: AccountDetailsFragment,
) : suspend (GetPayeeDetails.GnbPayAnyOne) -> Unit {
    override suspend fun invoke(gnbPayAnyOne: GetPayeeDetails.GnbPayAnyOne) {
        // The sixth argument is true only when isFundsToRaast is true and the account number
        // passes isValidMobileNumber. A null accountNo is checked as "".
        fragment.cardEditComp = PACardEditComponent(
            fragment.lifecycle,
            fragment.binding.componentPayeeDetails,
            gnbPayAnyOne.accountName,
            gnbPayAnyOne.accountNo ?: "",
            gnbPayAnyOne.bankCode ?: "",
            gnbPayAnyOne.isFundsToRaast.orFalse() && (gnbPayAnyOne.accountNo ?: "").isValidMobileNumber(),
            gnbPayAnyOne.isFundsToRaast.orFalse(),
            gnbPayAnyOne.isFundsToCnic,
            onDelete = { this.onDeleteConfirmed(gnbPayAnyOne) },
            onNameChange = { this.onPayeeEdited(gnbPayAnyOne, it) },
            gradient = R.drawable.gradient_rec_violetpink_skyblue,
        ) { this.onCardFlipped(it) }
    }

    private fun onDeleteConfirmed(gnbPayAnyOne: GetPayeeDetails.GnbPayAnyOne) {
        // The cast requires deleteCancel to return a BottomSheetDialogFragment, or it throws
        // ClassCastException.
        val dialog = DialogBox.deleteCancel(onDelete = {
            onDeleteAccepted(gnbPayAnyOne)
        }) {
            // Cancelling keeps the payee.
        } as BottomSheetDialogFragment
        dialog.show(fragment.childFragmentManager)
    }

    private fun onDeleteAccepted(gnbPayAnyOne: GetPayeeDetails.GnbPayAnyOne) {
        // A null userAccountId is sent as "" after trimDot.
        fragment.viewModel.deletePayee(
            (gnbPayAnyOne.userAccountId ?: "").trimDot()
        )
    }

    private fun onPayeeEdited(gnbPayAnyOne: GetPayeeDetails.GnbPayAnyOne, it: String) {
        // The edit is passed on first, and the session and fragment flags are then set.
        fragment.viewModel.editPayee(gnbPayAnyOne, it)
        UserSession.setPayeesChanged()
        fragment.setPayeeChanged()
    }

    private fun onCardFlipped(it: Boolean) {
        // The flip state goes to the view model.
        fragment.viewModel.setCardFlipState(it)
    }
}
