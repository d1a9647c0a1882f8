/*
 * Captures an AccountInfo, two flags, title and subtitle text, two no-argument callbacks and one
 * Int flag word. On invoke all are forwarded, with the Composer and Int, to
 * myAccountsCardBodyRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import com.veldarex.shared.data.model.loginmodel.AccountInfo

class MyAccountsCardLambda12(
  @JvmField val my: AccountInfo,
  @JvmField val selected: Boolean,
  @JvmField val enabled: Boolean,
  @JvmField val title: String,
  @JvmField val subtitle: String,
  @JvmField val onClickMore: Function0<Unit>,
  @JvmField val onSelectAccounts: Function0<Unit>,
  @JvmField val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    MyAccountsCardKt.myAccountsCardBodyRestart(my, selected, enabled, title, subtitle,
        onClickMore, onSelectAccounts, `$changed`, p1, p2)
  }
}
