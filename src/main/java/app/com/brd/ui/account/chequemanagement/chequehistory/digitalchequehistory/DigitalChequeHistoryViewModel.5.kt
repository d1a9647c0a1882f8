package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import app.com.brd.data.models.digitalchequemodel.mergeChequeLists
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch

class DigitalChequeHistoryViewModel : BaseViewModel() {

    // Merges the UBL and ICS cheque lists and emits the combined list.
    private fun generateFinalChequeList() =
            vmScopeLaunch {
                chequesList = mergeChequeLists(ublChequesList, ICSChequesList)
                emitListToShow()
            }

}
