/*
 * Builds the navigation action from the funds list to the invest screen. The companion factory is
 * the only way to create it, because the class constructor is private. The arguments bundle is
 * rebuilt on every read from the recommendations route, so only the action id sets this route
 * apart.
 */
package app.com.brd.ui.account.wealthmanagement.funds

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeModel
import app.com.brd.ui.account.wealthmanagement.recommendations.RecommendationsFragmentDirections

class FundsListFragmentDirections private constructor() {
  companion object {
    fun actionFundsListFragmentToInvestFragment(schemeModel: SchemeModel): NavDirections =
        ActionFundsListFragmentToInvestFragment(schemeModel)
  }

  /**
   * Because this is a data class, two directions holding equal schemeModel values are equal.
   */
  private data class ActionFundsListFragmentToInvestFragment(
      val schemeModel: SchemeModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_fundsListFragment_to_investFragment

    // The invest screen takes the same argument from the recommendations screen, whose directions build it.
    override val arguments: Bundle
      get() = RecommendationsFragmentDirections.actionRecommendationsFragmentToInvestFragment(schemeModel).arguments
  }
}
