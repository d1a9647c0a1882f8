package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.com.brd.ui.account.termdeposit.booktdr.selecttenure.SelectTenureFragmentArgs

/**
 * The deposit-type step leads on to choosing the tenure. Written from its callers; the bundle is the one that
 * SelectTenureFragmentArgs makes, so its keys are those that the tenure step reads.
 */
class SelectTermDepositTypeFragmentDirections private constructor() {

    private data class ActionSelectTermDepositFragmentToCertificateofDepositFragment(val data: TDRDataModel) : NavDirections {
        override val actionId: Int = R.id.action_selectTermDepositFragment_to_certificateofDepositFragment

        override val arguments: Bundle
            get() = SelectTenureFragmentArgs(data).toBundle()
    }

    companion object {
        fun actionSelectTermDepositFragmentToCertificateofDepositFragment(data: TDRDataModel): NavDirections =
            ActionSelectTermDepositFragmentToCertificateofDepositFragment(data)
    }
}
