/*
 * Amount-comment step for a one-bill top-up. The base view model is given the payee's nick as its
 * name. Each amount-comment result writes its amount into the pay model from the navigation
 * arguments and sends a review event carrying that model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.topupamountcomment

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** Amount and comment of a one-bill top-up: the amount goes into the bill's pay model, which goes on to the review. */
class OneBillTopupAmountCommentViewmodel(savedState: SavedStateHandle) : AmountCommentBaseViewModel(
    name = OneBillTopupAmountCommentFragmentArgs.fromSavedStateHandle(savedState).payModel.nick
) {

    /**
     * Reads the same arguments as the constructor's name argument; the amount is written into this
     * instance.
     */
    private val payModel = OneBillTopupAmountCommentFragmentArgs.fromSavedStateHandle(savedState).payModel

    sealed class AmountCommentOneBillEvents {
        data class NavigateToReview(val payGovernmentModel: PayGovernmentModel) : AmountCommentOneBillEvents()
    }

    /**
     * A rendezvous channel, so send suspends until the screen collects the review event.
     */
    private val _amountCommentOneBillChannel = Channel<AmountCommentOneBillEvents>()
    val amountCommentOneBillChannel = _amountCommentOneBillChannel.receiveAsFlow()

    /**
     * Runs in the view model scope. Each result overwrites the amount, so the review receives the
     * latest entry, and only the amount is copied into the model.
     */
    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            payModel.amount = result.amount
            _amountCommentOneBillChannel.send(AmountCommentOneBillEvents.NavigateToReview(payModel))
        }
    }
}
