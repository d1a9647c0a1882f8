package app.com.brd.data.models.digitalchequemodel

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** One row of the digital cheque history: a deposited (UBL) or clearing (ICS) cheque. */
@Parcelize
data class UnifiedChequeModel(
    val chequeNo: String?,
    val amount: String?,
    val chequeStatus: String?,
    val chequeDate: Date?,
    val chequeDate_2: Date?,
    val requestPlacedDate: Date?,
    val accountNo: String?,
    val chequeBranch: String?,
    val reason: String?,
    val isUBLType: Boolean?,
    val ublChequeDetail: VeldaRexChecksGenericModel.Data? = null,
    var isMoreDetailVisible: Boolean = false
) : Parcelable
