package app.com.brd.tapandpay.models

import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus

/**
 * One row of the tap-and-pay transaction history (TransactionHistoryTNPAdapter), built from a wallet or UPI
 * transaction by ManageUBLPayViewModel and WelrotecTransactionHistoryListener; [id] is shown only when set.
 */
data class TransactionHistory(
    val cardId: String,
    val amount: String,
    val merchantName: String?,
    val status: TransactionStatus?,
    val date: String,
    val id: String = ""
)
