package app.com.brd.ui.digitaltransaction.impact.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the impact page shows: last month's share of digital transactions in percent and their count.
 */
@Parcelize
data class ImpactDataFlow(
    val goGreenPercentage: Int,
    val digitalTransactionNumber: Int
) : Parcelable
