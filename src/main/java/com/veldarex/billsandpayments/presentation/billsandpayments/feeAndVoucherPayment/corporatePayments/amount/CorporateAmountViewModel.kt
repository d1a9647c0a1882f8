/*
 * Passes the payee's name to the amount base screen. When the base view model reports an amount
 * result, it emits a review navigation event carrying the payee model with that amount. The model
 * and the name come from the same arguments in the saved-state handle.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.amount

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Amount of a corporate payment: the entered amount goes into the payee's model, which goes on to the review. */
class CorporateAmountViewModel(savedStateHandle: SavedStateHandle) : AmountCommentBaseViewModel(
    name = CorporateAmountFragmentArgs.fromSavedStateHandle(savedStateHandle).model.name
) {

    private val model = CorporateAmountFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            // apply sets the amount on the argument model itself and passes that same object on,
            // so a repeated result overwrites the amount.
            _events.emit(Events.NavigateToReviewScreen(model.apply { amount = result.amount }))
        }
    }

    sealed class Events {
        data class NavigateToReviewScreen(val model: CorporatePaymentsNavModel) : Events()
    }
}
