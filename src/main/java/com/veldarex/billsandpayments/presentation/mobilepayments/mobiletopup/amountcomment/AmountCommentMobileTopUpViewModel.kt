package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.amountcomment

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Amount and comment of a mobile top-up: the pay screen hands over the top-up model, and the entered
 * amount and comment go with it to the review screen.
 */
class AmountCommentMobileTopUpViewModel(state: SavedStateHandle) : AmountCommentBaseViewModel(
    name = state.payTopUpModel().table.nick,
    ccy = state.payTopUpModel().selectedAccount.ccy
) {

    private val payTopUpModel = state.payTopUpModel()

    sealed class AmountCommentMobileTopUpEvents {
        data class NavigateToReview(val payTopUpModel: PayTopUpModel) : AmountCommentMobileTopUpEvents()
    }

    private val _amountCommentMobileTopupChannel = Channel<AmountCommentMobileTopUpEvents>()
    val amountCommentMobileTopupChannel = _amountCommentMobileTopupChannel.receiveAsFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            _amountCommentMobileTopupChannel.send(
                AmountCommentMobileTopUpEvents.NavigateToReview(payTopUpModel.copy(amountComment = result))
            )
        }
    }

    companion object {
        // The argument's key is hidden data in the Directions that hand the model over.
        private fun SavedStateHandle.payTopUpModel(): PayTopUpModel = get<PayTopUpModel>(hiddenArgKey())!!

        private fun hiddenArgKey(): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
