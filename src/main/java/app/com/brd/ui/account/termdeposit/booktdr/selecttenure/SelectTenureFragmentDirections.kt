package app.com.brd.ui.account.termdeposit.booktdr.selecttenure

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.com.brd.ui.account.termdeposit.booktdr.selectaccount.SelectAccountFragmentArgs

/**
 * The tenure step leads on to choosing the account. Written from its caller; the bundle is the one that
 * SelectAccountFragmentArgs makes, so its keys are those that the account step reads.
 */
class SelectTenureFragmentDirections private constructor() {

    private data class ActionCertificateofDepositFragmentToSelectAccountFragment(val data: TDRDataModel) : NavDirections {
        override val actionId: Int = R.id.action_certificateofDepositFragment_to_selectAccountFragment

        override val arguments: Bundle
            get() = SelectAccountFragmentArgs(data).toBundle()
    }

    companion object {
        fun actionCertificateofDepositFragmentToSelectAccountFragment(data: TDRDataModel): NavDirections =
            ActionCertificateofDepositFragmentToSelectAccountFragment(data)
    }
}
