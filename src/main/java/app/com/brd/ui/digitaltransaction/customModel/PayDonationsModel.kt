package app.com.brd.ui.digitaltransaction.customModel

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import kotlinx.parcelize.Parcelize

/**
 * A donation on its way to review: the organisation paid and the amount with its comment.
 */
@Parcelize
data class PayDonationsModel(
    val gnbBillList: GetBillData.GnbBillList,
    val amountComment: AmountComment
) : Parcelable
