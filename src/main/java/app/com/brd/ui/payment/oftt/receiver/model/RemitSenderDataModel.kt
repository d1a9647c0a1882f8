package app.com.brd.ui.payment.oftt.receiver.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The remittance found for a TT number, on its way to the sender screen.
 */
@Parcelize
data class RemitSenderDataModel(
    val inqID: String,
    val remitterNo: String,
    val companyName: String,
    val apiType: String,
    val remitterKey: String
) : Parcelable
