/*
 * Builds the two actions that leave amount entry: to the review screen, and to the voice command
 * review screen. Both carry the same PayAnyonePayModel and differ only in action id. Each factory
 * returns a private data class whose Bundle is rebuilt from the model on every read of arguments.
 */
package com.veldarex.payanyone.presentation.enter_amount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.payanyone.presentation.review_payment.ReviewPaymentFragmentArgs

/**
 * The private constructor leaves only the companion's factories to create these actions.
 */
class EnterAmountFragmentDirections private constructor() {
    companion object {
        /**
         * The model goes forward unchanged; nothing is checked or copied here.
         */
        fun actionEnterAmountFragmentToReviewPaymentFragment(payAnyOneModel: PayAnyonePayModel): NavDirections =
            ActionEnterAmountFragmentToReviewPaymentFragment(payAnyOneModel)

        /**
         * This takes the same model type as the plain review route, so the same amount entry can
         * lead to either screen.
         */
        fun actionEnterAmountFragmentToReviewPaymentVoiceCommandFragment(payAnyOneModel: PayAnyonePayModel): NavDirections =
            ActionEnterAmountFragmentToReviewPaymentVoiceCommandFragment(payAnyOneModel)
    }

    /**
     * This is a data class, so two actions with equal models compare equal.
     */
    private data class ActionEnterAmountFragmentToReviewPaymentFragment(val payAnyOneModel: PayAnyonePayModel) : NavDirections {
        override val actionId: Int = R.id.action_EnterAmountFragment_to_reviewPaymentFragment

        // The review screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = ReviewPaymentFragmentArgs(payAnyOneModel).toBundle()
    }

    // The voice review reads the same model; no Args class names its key, so the review screen's is used.
    private data class ActionEnterAmountFragmentToReviewPaymentVoiceCommandFragment(val payAnyOneModel: PayAnyonePayModel) : NavDirections {
        /**
         * Only this action id separates this route from the plain review screen; the Bundle is
         * built the same way.
         */
        override val actionId: Int = R.id.action_EnterAmountFragment_to_reviewPaymentVoiceCommandFragment

        override val arguments: Bundle
            get() = ReviewPaymentFragmentArgs(payAnyOneModel).toBundle()
    }
}
