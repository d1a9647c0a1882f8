/*
 * Captures everything the account drop-down needs: flags, the account list, a per-account
 * selection callback, a more-click callback, a key function, title, subtitle, modifier and two Int
 * flag words. Each invoke forwards them, the Composer and Int, to myAccountsDropDownRestart.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veldarex.shared.data.model.loginmodel.AccountInfo

class MyAccountsCardLambda5(
  @JvmField val selected: Boolean,
  @JvmField val enabled: Boolean,
  @JvmField val accounts: List<AccountInfo>,
  @JvmField val onSelectAccounts: Function1<AccountInfo, Unit>,
  @JvmField val onClickMore: Function0<Unit>,
  @JvmField val accountKey: Function2<Int, AccountInfo, Any?>,
  @JvmField val title: String,
  @JvmField val subtitle: String,
  @JvmField val modifier: Modifier,
  @JvmField val `$changed`: Int,
  @JvmField val `$changed1`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    MyAccountsCardKt.myAccountsDropDownRestart(selected, enabled, accounts, onSelectAccounts,
        onClickMore, accountKey, title, subtitle, modifier, `$changed`, `$changed1`, p1, p2)
  }
}
