/*
 * Builds the navigation from the city step to the review screen, packing the chosen card model
 * into that screen's argument bundle.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import app.com.brd.ui.account.cardmanagement.requestcreditcard.review.ReviewCreditCardRequestFragmentArgs

/** The city step goes on to the request's review, which reads the model through its Args. */
class SelectCityFragmentDirections private constructor() {

    /**
     * A plain holder: the bundle is built once, when the direction is made.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The action id has to match the graph's action for this step.
         */
        fun actionSelectCityFragmentToReviewCreditCardRequestFragment(cardModel: ApiDataModel): NavDirections =
            Action(R.id.action_selectCityFragment_to_reviewCreditCardRequestFragment, ReviewCreditCardRequestFragmentArgs(cardModel).toBundle())
    }
}
