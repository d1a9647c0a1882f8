package app.com.brd.ui.payment.oftt.receiver.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cash-over-counter remittance with its sender and amount, on its way to the account selection.
 */
@Parcelize
data class SelectAccountDataModel(
    val inqID: String,
    val remitterNo: String,
    val companyName: String,
    val apiType: String,
    val remitterKey: String,
    val selectedSenderName: String,
    val amount: String
) : Parcelable
