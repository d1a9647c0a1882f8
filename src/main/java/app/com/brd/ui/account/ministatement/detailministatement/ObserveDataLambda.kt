/*
 * Fills the fragment's adapter from an account statement and does nothing when the statement is
 * null. The currency comes from the first entry of dataset1's gnbRefreshAcct list and the rows
 * from dataset2's transaction details. The credit-card flag comes from the current TempAccount,
 * not from the statement. The flag and the currency are set before the list is submitted.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.orFalse
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2

// Puts the first account and the transactions of a statement into the fragment's adapter.
internal class ObserveDataLambda(private val fragment: DetailMiniStatementFragment) :
    suspend (NTBAccountStatementV2?) -> Unit {

    /**
     * Being a suspend function type, an instance can be passed wherever a suspending consumer of
     * the statement is expected.
     */
    override suspend fun invoke(v: NTBAccountStatementV2?) {
        v ?: return
        val dataset1: NTBAccountStatementV2.Dataset1? = v.dataset1
        val itemAcc: NTBAccountStatementV2.AccountInfo?
        if (dataset1 != null) {
            val __encoded = frameA + 73
            frameB = __encoded % 128
            if (__encoded % 2 == 0) {
                dataset1.gnbRefreshAcct
                throw NullPointerException()
            }
            // A null or empty account list gives a null account, which then yields a null
            // currency.
            itemAcc = dataset1.gnbRefreshAcct?.firstOrNull()
        } else {
            itemAcc = null
        }
        val dataset2: NTBAccountStatementV2.Dataset2? = v.dataset2
        val transactions: List<NTBAccountStatementV2.TransactionDetail>? = dataset2?.transactionDetails
        // A missing dataset2 or transaction list still submits an empty list rather than skipping
        // the submit.
        val itemTransactions: List<NTBAccountStatementV2.TransactionDetail> = transactions.orEmpty()
        // The statement's account carries no type: the kind is that of the account the statement is for.
        fragment.adapter.isCreditCard = TempAccount.account?.isCreditCardAcc().orFalse()
        val ccy: String?
        if (itemAcc != null) {
            ccy = itemAcc._ccy
            val __encoded = frameB + 95
            frameA = __encoded % 128
        } else {
            val __encoded = frameB + 71
            frameA = __encoded % 128
            ccy = null
        }
        // A null currency is still passed on, formatted by inCurrencyFormat.
        fragment.adapter.setCCY(ccy.inCurrencyFormat())
        fragment.adapter.submitList(itemTransactions)
        val __encoded = frameB + 115
        frameA = __encoded % 128
        if (__encoded % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Counters used by the branch checks above.
        private var frameA = 0

        private var frameB = 1
    }
}
