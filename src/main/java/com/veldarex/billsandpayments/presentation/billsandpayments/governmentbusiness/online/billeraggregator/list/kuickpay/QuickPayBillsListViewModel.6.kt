/*
 * Deletes a saved bill through repoPay on the view-model scope, showing a loader first and then
 * emitting a delete-success event or an error event depending on the result. The companion holds a
 * private helper that builds a Latin-1 string from a byte array using a running difference.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

/**
 * Central ViewModel for the KuickPay / Quick Pay bill-aggregator screen.
 */
class QuickPayBillsListViewModel : BaseViewModel() {

    /* ---------- Navigation & identity ---------- */

    val model: BillAggregatorNavModel

    /* ---------- Sealed events ---------- */

    sealed class Events

    /**
     * Returns the launched Job so callers can cancel or join it; the bill is identified by
     * consumer number and nick, with ttId passed through trimDot first.
     */
    fun deleteBill(bill: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        repoPay.deleteBill(
            model.ttId.trimDot(),
            bill.consumerNumber,
            bill.nick
        ).also { result ->
            when (result) {
                is Result.Success -> {
                    hideLoader()
                    val data = result.data
                    // A transport-level success can still carry a failed response, so the raw data
                    // is mapped to the domain model and its response code decides which event
                    // fires.
                    val response = data.toDomainModel()
                    if (response.response.isSuccessful())
                        _events.emit(Events.ShowDeleteSuccessDialog)
                    else {
                        // Shows the server's strReturnMessage when the response code reports
                        // failure.
                        sendErrorEvent(response.strReturnMessage)
                    }
                }
                is Result.Error -> {
                    // Passes the repository's own error straight to the error event.
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    companion object {
        /** Encoded bytes read by [decodeName]. */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /** Rebuilds a Latin-1 name from [NAME_BYTES] for reflective lookups. */
        @JvmStatic
        private fun decodeName(start: Byte, length: Short, seed: Short): String {
            val source = NAME_BYTES
            val count = length * 3
            var index = 3 - start * 2
            // The running value starts from the seed, and each later output byte is that value
            // minus the next source byte.
            var value = 116 - seed * 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var pos = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Bytes are read as ISO-8859-1, so each output byte maps to exactly one
                    // character.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                pos++
                value = -source!![index] + value
            }
        }
    }

}
