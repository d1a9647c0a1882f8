/*
 * Carries the chosen leaves option and the whole cheque book data from the leaves step to the
 * confirmation screen.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData

/** The leaves step leads on to the confirmation. Written from its caller; the bundle is the one ConfirmChequeBookDetailsFragmentArgs makes. */
class SelectLeavesFragmentDirections private constructor() {

    /**
     * A data class, so the same option and book give equal directions; both values are needed to
     * build the bundle.
     */
    private data class ActionSelectLeavesFragmentToConfirmChequeBookDetailsFragment(
        val numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2,
        val dsChequeBook: ChequeBookData.DsChqBook
    ) : NavDirections {
        /**
         * Has to name the graph action that leads from leaves to confirmation.
         */
        override val actionId: Int = R.id.action_selectLeavesFragment_to_confirmChequeBookDetailsFragment

        /**
         * Rebuilt from both values on each read, through the confirmation screen's Args.
         */
        override val arguments: Bundle
            get() = ConfirmChequeBookDetailsFragmentArgs(numberOfLeaves, dsChequeBook).toBundle()
    }

    companion object {
        fun actionSelectLeavesFragmentToConfirmChequeBookDetailsFragment(
            numberOfLeaves: ChequeBookData.DsChqBook.DtTemp2,
            dsChequeBook: ChequeBookData.DsChqBook
        ): NavDirections = ActionSelectLeavesFragmentToConfirmChequeBookDetailsFragment(numberOfLeaves, dsChequeBook)
    }
}
