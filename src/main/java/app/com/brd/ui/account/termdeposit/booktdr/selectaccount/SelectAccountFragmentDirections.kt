package app.com.brd.ui.account.termdeposit.booktdr.selectaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.com.brd.ui.account.termdeposit.booktdr.addamount.AddAmountFragmentArgs

/** The account step leads on to the amount. Written from its caller; the bundle is the one AddAmountFragmentArgs makes. */
class SelectAccountFragmentDirections private constructor() {

    private data class ActionSelectAccountFragmentToAddAmountFragment(val data: TDRDataModel) : NavDirections {
        override val actionId: Int = R.id.action_selectAccountFragment_to_addAmountFragment

        override val arguments: Bundle
            get() = AddAmountFragmentArgs(data).toBundle()
    }

    companion object {
        fun actionSelectAccountFragmentToAddAmountFragment(data: TDRDataModel): NavDirections =
            ActionSelectAccountFragmentToAddAmountFragment(data)
    }
}
