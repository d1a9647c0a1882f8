/*
 * Captures a payee, a modifier and two Int flag words; each invoke forwards them in this order,
 * followed by the received Composer and Int, to FavoritePayeeKt.favoritePayeeRestart. Nothing is
 * copied or changed on the way.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

class FavoritePayeeLambda1(
  @JvmField val payee: GnbPayAnyOne,
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeeKt.favoritePayeeRestart(payee, modifier, `$changed`, `$changed1`, p1, p2)
  }
}
