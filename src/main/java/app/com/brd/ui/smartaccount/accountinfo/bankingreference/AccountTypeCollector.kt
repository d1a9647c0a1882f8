/*
 * Receives each emitted list of account types and fills the account type picker with each item's
 * front-end description. The picker is hidden when the list is empty. A posted step then scrolls
 * the picker to the selected purpose position held by the fragment's view model. In a resume flow,
 * a stored session purpose that matches an item's backend value replaces that position and is
 * written back to the view model.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import androidx.core.view.isVisible
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.ui.smartaccount.components.StringPickerComponent
import kotlinx.coroutines.flow.FlowCollector

internal class AccountTypeCollector (
    private val fragment: SABankingPreferenceFragment ,
    private val accountTypeComp: StringPickerComponent ,
) : FlowCollector<List<SAAccountPrefLOVModel.SAAccountType>> {
    override suspend fun emit(value: List<SAAccountPrefLOVModel.SAAccountType>) {
        fragment.binding.compAccountType.root.isVisible = value.isNotEmpty()
        accountTypeComp.submitList(value.map { it.frontEndDesc })

        val root = fragment.binding.root
        // The posted block runs on a later pass of the main thread, after the list has been
        // submitted to the picker above.
        root.post {
            var index: Int = (fragment.viewModel.selectedPurposePosition.value as Number).toInt()

            // When resuming, preselect the purpose stored in the session if it is in the list
            if (SmartAccountSession.isResumeFlow() && SmartAccountSession.purposeOfAccount.isNotEmpty()) {
                // Both sides are trimmed, so a trailing space does not prevent a match, and the
                // first matching item wins; no match leaves the view model's position unchanged.
                val matchIndex = value.indexOfFirst {
                    it.backendValue.trim() == SmartAccountSession.purposeOfAccount.trim()
                }
                if (matchIndex != -1) {
                    fragment.viewModel.selectedPurposePosition.value = matchIndex
                    index = matchIndex
                }
            }
            accountTypeComp.scrollToPosition(index)
        }
    }
}
