/*
 * Maps each banking preference view model event to a fragment action: opening the banking
 * reference screen, opening the business detail screen, or asking a yes/no business question. The
 * answer to that question goes back to the view model through onBusinessPopupChoice, so navigation
 * is driven from the fragment while the decision stays in the view model.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class EventsCollector (
    private val fragment: SABankingPreferenceFragment
) : FlowCollector<SABankingPreferenceViewModel.Events> {

    override suspend fun emit(value: SABankingPreferenceViewModel.Events) {
        when (value) {
            // NavigateToSelectBranchScreen and SaveAndNavigateToBranch both end in the same
            // openBankingReferenceFragment call here.
            SABankingPreferenceViewModel.Events.NavigateToSelectBranchScreen -> {
                fragment.openBankingReferenceFragment()
            }

            SABankingPreferenceViewModel.Events.ShowBusinessPopup -> {
                val message = fragment.getString(R.string.p2m_service_popup_message)
                val title = fragment.getString(R.string.title_p2m_service_popup_message)
                val negativeText = fragment.getString(R.string.no)
                val positiveText = fragment.getString(R.string.yes)

                // Yes passes true and no passes false to the view model, while dismissing the
                // dialog sends no choice at all.
                val dialog = DialogBox.okCancel(
                    title = title,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    message = message,
                    onNegativeClick = { // no
                        fragment.viewModel.onBusinessPopupChoice(false)
                    },
                    onPositiveClick = { // yes
                        fragment.viewModel.onBusinessPopupChoice(true)
                    },
                    onDismiss = {}
                )
                // Showing the dialog through the child fragment manager ties it to this fragment
                // rather than to the activity.
                dialog.show(fragment.childFragmentManager)
            }

            SABankingPreferenceViewModel.Events.NavigateToBusinessDetail -> {
                fragment.openBusinessDetailFragment()
            }

            SABankingPreferenceViewModel.Events.SaveAndNavigateToBranch -> {
                fragment.openBankingReferenceFragment()
            }

        }
    }
}
