/*
 * Captures the selection flag, the payee list, the selection callback, a modifier and two Int flag
 * words. On each invoke it forwards all six, then the Composer and Int, to selectPayeeRestart. The
 * list and callback are passed by reference as held.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

class FavoritePayeesLambda17(
  @JvmField val selected: Boolean,
  @JvmField val favoritePayees: List<GnbPayAnyOne>,
  @JvmField val onSelect: Function1<GnbPayAnyOne, Unit>,
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeesKt.selectPayeeRestart(selected, favoritePayees, onSelect, modifier,
        `$changed`, `$changed1`, p1, p2)
  }
}
