/*
 * Captures a modifier and two Int flag words, then on each invoke forwards them with the Composer
 * and Int to nameRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FavoritePayeeLambda6(
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeeKt.nameRestart(modifier, `$changed`, `$changed1`, p1, p2)
  }
}
