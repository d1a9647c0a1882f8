package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import com.veldarex.network.utils.Result

class DigitalCheckListResult(private val viewModel: DigitalChequeHistoryViewModel) {

    // Loads the digital cheque list as one step of the sequential data fetch
    suspend fun fetch(): Result<VeldaRexChecksGenericModel> = viewModel.getDigitalCheckListData()

}
