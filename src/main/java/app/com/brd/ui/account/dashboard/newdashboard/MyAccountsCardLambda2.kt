/*
 * Stateless key function: returns whatever accountItemKey gives for an index and AccountInfo.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import com.veldarex.shared.data.model.loginmodel.AccountInfo

class MyAccountsCardLambda2 : Function2<Int, AccountInfo, Any?> {
  override fun invoke(p1: Int, p2: AccountInfo): Any? {
    return MyAccountsCardKt.accountItemKey(p1, p2)
  }
}
