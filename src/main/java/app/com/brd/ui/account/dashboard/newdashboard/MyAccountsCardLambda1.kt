/*
 * Captures an account row's title, subtitle, selected and enabled flags, a no-argument click
 * callback, a modifier and two Int flag words. Each invoke forwards these, the Composer and Int,
 * to myAccountRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class MyAccountsCardLambda1(
  @JvmField val title: String,
  @JvmField val subtitle: String,
  @JvmField val selected: Boolean,
  @JvmField val enabled: Boolean,
  @JvmField val onSelect: Function0<Unit>,
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    MyAccountsCardKt.myAccountRestart(title, subtitle, selected, enabled, onSelect, modifier,
        `$changed`, `$changed1`, p1, p2)
  }
}
