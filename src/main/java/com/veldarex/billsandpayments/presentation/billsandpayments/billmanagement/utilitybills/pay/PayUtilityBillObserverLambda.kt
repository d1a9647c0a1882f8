/*
 * Handles a tab index by selecting that tab in the fragment's tab layout and binding a
 * UBPAccountChooserComponent to the matching account list from UserSession. invoke delegates the
 * work to invokeSuspend, which hands the chooser a callback that forwards the chosen flag and
 * position to setAccountVisibility. The two companion counters are shared by every instance, and
 * each step updates one of them modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.shared.components.chooser.UBPAccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.visibility

/**
 * Reacts to a selected tab index: selects the tab and rebinds the account chooser
 * with the credit-card accounts (tab 1) or the regular debitable accounts.
 */
internal class PayUtilityBillObserverLambda(
    private val fragment: PayUtilityBillFragment
) : suspend (Int) -> Unit {
    /**
     * With the initial creationIndex of 1, createStep is 108 and callStep is 54, both even, so
     * neither throw fires on a first call.
     */
    override suspend fun invoke(tabIndex: Int) {
        val entryStep = creationIndex + 27
        frameIndex = entryStep % 128
        val callStep = creationIndex + 53
        frameIndex = callStep % 128
        val createStep = creationIndex + 107
        frameIndex = createStep % 128
        if (createStep % 2 != 0) {
            throw NullPointerException()
        }
        invokeSuspend(tabIndex)
        if (callStep % 2 != 0) {
            throw NullPointerException()
        }
        val exitStep = frameIndex + 111
        creationIndex = exitStep % 128
    }

    private fun invokeSuspend(tabIndex: Int) {
        val i1 = creationIndex + 33
        frameIndex = i1 % 128
        fragment.binding.tabLayout.getTabAt(tabIndex)?.select()
        // Index 1 selects the credit-card accounts; any other index, including 0, uses the
        // debitable accounts.
        val debitableCCAccounts = if (tabIndex == 1) UserSession.debitableCCAccounts else {
            val accounts = UserSession.debitableAccounts
            val i3 = creationIndex + 111
            frameIndex = i3 % 128
            accounts
        }
        // The chooser is preselected with the view model's stored position, and a null position
        // from the callback is passed on as 0.
        UBPAccountChooserComponent(
            binding = fragment.binding.accountChooseComponent,
            accounts = debitableCCAccounts,
            actionState = { account, position ->
                val i6 = frameIndex + 93
                creationIndex = i6 % 128
                setAccountVisibility(fragment, account, position ?: 0)
                val i8 = creationIndex + 45
                frameIndex = i8 % 128
                val i9 = i8 % 2
            }
        ).setSelectedValue(fragment.viewModel.selectedAccountPosition.value)
    }

    companion object {
        private var frameIndex: Int = 0
        private var creationIndex: Int = 1

        /**
         * The account group, the continue button and the tab layout all receive the negation of
         * account, but the tab layout is only touched when both account lists are non-empty and
         * frameIndex + 49 is odd.
         */
        private fun setAccountVisibility(fragment: PayUtilityBillFragment, account: Boolean, position: Int) {
            fragment.binding.groupAccount.visibility((account xor true))
            fragment.binding.componentContinue.visibility((account xor true))
            if (UserSession.debitableAccounts.run { !isEmpty() }) {
                val i3 = frameIndex + 49
                creationIndex = i3 % 128
                val boolean = if (i3 % 2 == 0) {
                    UserSession.debitableCCAccounts.isEmpty()
                    throw NullPointerException()
                } else UserSession.debitableCCAccounts.isNotEmpty()

                if (boolean) {
                    fragment.binding.tabLayout.visibility((account xor true))
                    val i5 = creationIndex + 43
                    frameIndex = i5 % 128
                }
            }
        }
    }
}
