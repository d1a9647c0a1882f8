/*
 * Maps the two cheque history replies onto one UnifiedChequeModel list, with a flag telling which
 * source each item came from.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import app.com.brd.utils.toDate
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq

/**
 * Both sources' dates are parsed with this 12-hour pattern, which carries an AM/PM marker.
 */
private const val CHEQUE_DATE_PATTERN = "MM/dd/yyyy hh:mm:ss a"

object UblChequeHistory {
    fun mapUblChequeHistory(list: List<VeldaRexChecksGenericModel.Data>): List<UnifiedChequeModel> =
        list.map {
            // The cheque date fills two date slots and the created date the third; true marks this
            // source, and the raw item is kept.
            UnifiedChequeModel(
                it.chequeNo, it.amount, it.transactionStatus, it.chequeDate?.toDate(CHEQUE_DATE_PATTERN),
                it.chequeDate?.toDate(CHEQUE_DATE_PATTERN), it.createdDate?.toDate(CHEQUE_DATE_PATTERN),
                it.depositorAccountNo, it.payerBranchCode, it.rejectionReason, true, it
            )
        }
}

object LcsChequeHistory {
    fun mapIcsChequeHistory(list: List<DsChq.Table>): List<UnifiedChequeModel> =
        list.map {
            // Parsed once and used for all three date slots; the reason falls back to
            // chequeReason, and false marks this source.
            val date = it.chequeDate?.toDate(CHEQUE_DATE_PATTERN)
            UnifiedChequeModel(
                it.chequeNo, it.chequeAmount, it.chequeStatus, date, date, date,
                it.accountNo, it.chequeBranch, it.reason ?: it.chequeReason, false
            )
        }
}
