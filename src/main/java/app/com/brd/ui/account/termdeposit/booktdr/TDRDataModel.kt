package app.com.brd.ui.account.termdeposit.booktdr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TDRDataModel(
    val termDepositType: String,
    val tenure: String? = null,
    val tenureType: String? = null,
    val accountPosition: Int = 0,
    val amount: Double = 0.0,
    val rollOver: String? = null
) : Parcelable
