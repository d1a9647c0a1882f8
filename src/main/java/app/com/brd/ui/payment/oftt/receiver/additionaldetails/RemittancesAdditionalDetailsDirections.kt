package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel

class RemittancesAdditionalDetailsDirections private constructor() {
    private data class ActionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(
        val remitReviewPaymentModel: RemitReviewPaymentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_remittancesAdditionalDetails_to_remittanceReviewPaymentFragment

        // The review screen's key is hidden in its view model, which is still out: the model goes under its own name (guess).
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("remitReviewPaymentModel", remitReviewPaymentModel) }
    }

    companion object {
        fun actionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(
            remitReviewPaymentModel: RemitReviewPaymentModel
        ): NavDirections = ActionRemittancesAdditionalDetailsToRemittanceReviewPaymentFragment(remitReviewPaymentModel)
    }
}
