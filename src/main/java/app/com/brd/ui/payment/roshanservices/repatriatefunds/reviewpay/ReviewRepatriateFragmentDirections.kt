/*
 * Navigation directions for the review-repatriate screen, exposing one action that carries no
 * arguments.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class ReviewRepatriateFragmentDirections private constructor() {
   companion object {
      /**
       * Returns ActionOnlyNavDirections, so the destination receives an empty arguments bundle.
       */
      public final fun actionReviewRepatriateFragmentToRepatriateFundsDisplayFragment(): NavDirections {
         return ActionOnlyNavDirections(R.id.action_reviewRepatriateFragment_to_repatriateFundsDisplayFragment)
      }
   }
}
