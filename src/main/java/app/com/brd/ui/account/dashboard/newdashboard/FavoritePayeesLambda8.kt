/*
 * Captures a RowScope receiver, a selection flag, payee list and selection callback with a single
 * Int flag word. On invoke the scope goes first, then the rest in field order, the Composer and
 * Int, to payingInfoRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

class FavoritePayeesLambda8(
  @JvmField val scope: RowScope,
  @JvmField val selected: Boolean,
  @JvmField val favoritePayees: List<GnbPayAnyOne>,
  @JvmField val onSelect: Function1<GnbPayAnyOne, Unit>,
  @JvmField val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeesKt.payingInfoRestart(scope, selected, favoritePayees, onSelect, `$changed`,
        p1, p2)
  }
}
