/*
 * Stores the chosen account type's value as the session's banking preference, then selects the
 * view model's current account type position in the option chooser.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.AccountType
import app.com.brd.ui.smartaccount.components.SingleOptionChooserComponent

internal class BankingPreferenceSetter (
    private val optionChooserComponent: SingleOptionChooserComponent,
    private val fragment: SABankingPreferenceFragment
) {
    suspend fun setBankingPreference(type: AccountType) {
        SmartAccountSession.bankingPreference = type.value
        optionChooserComponent.setSelectedOption(fragment.viewModel.selectedAccountTypePosition)
    }
}
