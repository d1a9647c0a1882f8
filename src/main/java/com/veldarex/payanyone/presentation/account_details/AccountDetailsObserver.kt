package com.veldarex.payanyone.presentation.account_details

import com.veldarex.shared.extensions.visibility

internal class AccountDetailsObserver(private val fragment: AccountDetailsFragment) {

    // Hides the transaction history while the card component is in edit state
    suspend operator fun invoke(isEditState: Boolean) {
        fragment.binding.transactionHistory.visibility(!isEditState)
        fragment.cardEditComp.setState(isEditState)
    }
}
