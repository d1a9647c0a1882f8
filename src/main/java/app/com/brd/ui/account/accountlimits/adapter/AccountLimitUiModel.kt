package app.com.brd.ui.account.accountlimits.adapter

import androidx.annotation.DrawableRes

/**
 * One row of the limits list, as AddObserversCollector builds it from a LimitModel: the title, the amount still
 * available today, the used share of the day's limit in percent (LimitModel.getNBLimit/getIBFTLimit), the row's
 * icon and the day's total limit.
 */
data class AccountLimitUiModel(
    val topTitle: String,
    val availableAmount: String,
    val progressLimit: String,
    @DrawableRes val sideIcon: Int,
    val amount: String,
)
