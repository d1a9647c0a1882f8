package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session

import android.graphics.Bitmap
import android.os.Parcelable
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront.ChequeData
import com.veldarex.shared.extensions.toDateFormat
import kotlinx.parcelize.Parcelize

/**
 * What the digital cheque deposit carries from step to step: the cheque's date (the submit step), its amount, and
 * the files of the cheque's front and back images (the camera steps).
 */
@Parcelize
data class ChequeSession(
    val date: String,
    val amount: Double = 0.0,
    val frontImageUri: String = "",
    val backImageUri: String = "",
) : Parcelable {
    /** The date as the review shows it: the submit step's dd/MM/yyyy written "dd MMM yyyy". */
    val getFormattedDateUi: String
        get() = date.toDateFormat("dd/MM/yyyy", "dd MMM yyyy")

    companion object {
        /** The front image step's results: the cheque cut out at full resolution and the data its OCR gave. */
        var chequeBitmap: Bitmap? = null
        var chequeData: ChequeData? = null
    }
}
