package app.com.brd.ui.account.dashboard.newdashboard

import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

/**
 * What the user asks of the widgets dashboard: its shortcuts and favourite payees.
 */
sealed class UiIntent {
    data object OnAddFavoriteClick : UiIntent()
    data object OnPayAnyoneClick : UiIntent()
    data object OnMobilePaymentsClick : UiIntent()
    data object OnBillPaymentsClick : UiIntent()
    data class OnFavoriteClick(val payee: GnbPayAnyOne) : UiIntent()
}
