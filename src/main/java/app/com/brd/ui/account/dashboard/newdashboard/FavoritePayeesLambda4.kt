/*
 * Captures a selection flag, payee list, selection callback, modifier and two Int flag words. Each
 * invoke forwards them, with the Composer and Int, to favoritePayeesHeaderRestart. The field order
 * matches the call order.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

class FavoritePayeesLambda4(
  @JvmField val selected: Boolean,
  @JvmField val favoritePayees: List<GnbPayAnyOne>,
  @JvmField val onSelect: Function1<GnbPayAnyOne, Unit>,
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeesKt.favoritePayeesHeaderRestart(selected, favoritePayees, onSelect, modifier,
        `$changed`, `$changed1`, p1, p2)
  }
}
