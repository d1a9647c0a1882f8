package app.com.brd.ui.account.termdeposit.booktdr

import android.os.Parcelable
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TDRDataModel(
    val termDepositType: String,
    val tenure: String? = null,
    val tenureType: String? = null,
    val accountPosition: Int = 0,
    val amount: Double = 0.0,
    val rollOver: String? = null
) : Parcelable {
    /** The account the deposit is booked against: the chosen one of the user's current accounts (README). */
    val userWithId: AccountInfo get() = UserSession.listofCurrentAccounts[accountPosition]
}
