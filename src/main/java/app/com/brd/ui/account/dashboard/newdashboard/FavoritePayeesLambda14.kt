/*
 * Keeps one Int and, on invoke, passes it with the Composer and Int to loadMorePreviewRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer

class FavoritePayeesLambda14(@JvmField val `$changed`: Int) : Function2<Composer, Int,
    Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    FavoritePayeesKt.loadMorePreviewRestart(`$changed`, p1, p2)
  }
}
