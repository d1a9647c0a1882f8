package app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import kotlinx.parcelize.Parcelize

/**
 * What the virtual Wiz card request collects, step by step: the prepaid card (pay-from step), then the amount and
 * comment (amount step); the summary step sends them. Written from those steps and SummaryViewModel.2.
 */
@Parcelize
data class VirtualWizModel(
    val prepaidCard: String = "",
    val amountComment: AmountComment? = null
) : Parcelable
