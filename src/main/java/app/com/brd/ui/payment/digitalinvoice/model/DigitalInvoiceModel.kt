package app.com.brd.ui.payment.digitalinvoice.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The invoice a QR payment request is made for: the client's name and the invoice number.
 */
@Parcelize
data class DigitalInvoiceModel(
    val clientName: String,
    val invoiceNum: String
) : Parcelable
