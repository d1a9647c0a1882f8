/*
 * Keeps one Int and, on invoke, hands it plus the Composer and Int to refNoRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer

class FavoritePayeeLambda5(@JvmField val `$changed`: Int) : Function2<Composer, Int, Unit>
    {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeeKt.refNoRestart(`$changed`, p1, p2)
  }
}
