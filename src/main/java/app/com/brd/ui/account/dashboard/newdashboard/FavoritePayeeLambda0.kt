/*
 * Holds one Int and, when invoked, passes it with the Composer and Int to
 * favoritePayeePreviewRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer

class FavoritePayeeLambda0(@JvmField val `$changed`: Int) :
    Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeeKt.favoritePayeePreviewRestart(`$changed`, p1, p2)
  }
}
