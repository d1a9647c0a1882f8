package app.com.brd.ui.payment.oftt.receiver.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sender picked for a found remittance, on its way to the amount screen: the fields of the sender step's
 * NavigateToAmountComment event (RemittanceSenderFragmentDirections carries it); shaped as RemitSenderDataModel.
 */
@Parcelize
data class AmountCommentDataModel(
    val inqID: String,
    val senderName: String,
    val remitterID: String,
    val companyName: String,
    val apiType: String,
    val remitterKey: String
) : Parcelable
