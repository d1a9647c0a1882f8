package app.com.brd.ui.account.dashboard.payees

import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne

/** One row of the add-favourites sheet: a saved payee and whether it is a favourite. */
data class PayeeItem(val id: String, val name: String, val bank: String, val selected: Boolean)

/**
 * What the dashboard shows of the saved payees: all of them (the sheet's rows), the favourites (the widgets) and
 * the sheet's search text.
 */
data class UiState(
    val payees: List<PayeeItem> = emptyList(),
    val favoritePayees: List<GnbPayAnyOne> = emptyList(),
    val query: String = ""
) {
    /** The rows whose name or bank holds the search text. */
    val filteredPayees: List<PayeeItem>
        get() = payees.filter { query.isBlank() || it.name.contains(query, true) || it.bank.contains(query, true) }

    companion object {
        val default = UiState()
    }
}

/** What the user does in the add-favourites sheet. */
sealed class UiIntent {
    data class OnQueryChange(val query: String) : UiIntent()
    data class OnPayeeToggle(val id: String) : UiIntent()
}
