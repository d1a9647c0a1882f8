package app.com.brd.ui.payment.oftt.receiver.model

import android.os.Parcelable
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import kotlinx.parcelize.Parcelize

/**
 * What the remittance receiver's review shows and sends: the sender step's data, the account paid into and, once
 * the additional-details step has them, the purpose, relation and occupation picked there.
 */
@Parcelize
data class RemitReviewPaymentModel(
    val selectAccountDataModel: SelectAccountDataModel,
    val accountInfo: AccountInfo,
    val purpose: String = "",
    val relation: String = "",
    val occupation: String = ""
) : Parcelable
