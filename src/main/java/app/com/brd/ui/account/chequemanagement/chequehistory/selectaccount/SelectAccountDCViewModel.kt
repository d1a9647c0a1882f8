/*
 * Holds the selected account's list position as observable state, starting at zero until the
 * screen updates it.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.selectaccount

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SelectAccountDCViewModel : BaseViewModel() {
    val selectedAccountPosition=MutableStateFlow(0)
}
