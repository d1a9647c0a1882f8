/*
 * Switches the top-up screen between account tabs: it selects the tab, rebuilds the account
 * chooser over the matching list and preselects the first entry. The chooser callback hides the
 * form while the dropdown is open and stores the choice in the ViewModel.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import com.veldarex.shared.components.chooser.UBPAccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.visibility

class TabSelectionCollector(private val fragment: BNPPayMobileTopUpFragment) {
    public suspend fun invoke(index: Int) {
        fragment.binding.tabLayout.getTabAt(index)?.select()
        // Index 1 means credit-card accounts; any other index means regular debitable accounts.
        val debitAccount = if (index == 1) UserSession.debitableCCAccounts else UserSession.debitableAccounts
        val accountChooser = UBPAccountChooserComponent(fragment.binding.selectAccountLayout, accounts = debitAccount) { open: Boolean, selectedAccount: Int? ->
            updateAccountVisibility(fragment, open, selectedAccount)
        }
        // Skipped for an empty list, where position 0 does not exist.
        if (debitAccount.isNotEmpty()) {
            accountChooser.setSelectedValue(0)
        }
        return 
    }

    // Hides the group and tabs while the account dropdown is open and stores the chosen account
    private fun updateAccountVisibility(fragment: BNPPayMobileTopUpFragment, open: Boolean, selectedAccount: Int?) {
        fragment.binding.group.visibility(!open)
        if (UserSession.hasDebitableCreditCardAccount) {
            fragment.binding.tabLayout.visibility(!open)
        }
        // With card accounts but no regular ones, the tabs stay hidden even after the dropdown
        // closes.
        if (UserSession.hasDebitableCreditCardAccount && UserSession.debitableAccounts.isEmpty()) {
            fragment.binding.tabLayout.visibility(false)
        }
        if (selectedAccount != null) {
            fragment.viewModel.selectedAccountPosition.value = selectedAccount
            fragment.viewModel.isAccountDropdownExpanded.value = open
        }
    }
}
