/*
 * Shows a dashboard screen built from a Compose widgets card, a voice-command button and several
 * cards that animate in and out together. onViewReady configures the screen chrome, wires each
 * widget intent to a view-model navigation call, then starts the build-in animation and registers
 * the error-message observer only once that animation finishes. onResume and onDestroyView share
 * the view model's balance flag: destroying the view sets it, and the next qualifying resume
 * refreshes the balance once and clears it again.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.com.brd.databinding.FragmentDashboardNewBinding
import app.com.brd.ui.account.dashboard.BaseDashboardFragment
import app.com.brd.ui.account.dashboard.DashboardViewModel
import app.com.brd.ui.sidemenu.settings.dashboard_setting.DefaultDashboardHelper
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setStatusBarColor
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.collectWhenResumed
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.setNavigationBarColor
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show

class NewDashboardFragment : BaseDashboardFragment<FragmentDashboardNewBinding, DashboardViewModel>(
    FragmentDashboardNewBinding::inflate
) {

    override fun onViewReady() {
        setBottomNavSelection(3)
        showBottomNav()
        hideGenericButton()
        hideTitleSubtitle()

        binding.apply {
            activity?.setStatusBarColor(app.com.brd.R.color.dashboard_bg)
            activity?.setNavigationBarColor(app.com.brd.R.color.alabaster)

            myAccounts.setContent {
            }

            widgetsCompose.setContent {

                // enabled is collected as Compose state, so the card recomposes whenever that flow
                // emits a new value.
                val uiState = viewModel.uiState.value
                val isEnable by viewModel.enabled.collectAsState()
                // At most the first five favorite payees are passed, so with eight favorites only
                // the first five appear; the lambda maps each card intent to one view-model call.
                WidgetsCard(
                    isEnable,
                    uiState.favoritePayees.take(5),
                    { uiIntent ->
                        when (uiIntent) {
                            // Adding a favorite opens the favorite picker only when payees exist;
                            // with an empty payee list the user is sent to payee management
                            // instead, e.g. a new user with zero payees lands there first.
                            UiIntent.OnAddFavoriteClick ->
                                if (uiState.payees.isNotEmpty()) {
                                    viewModel.onAddFavoritePayeesClick()
                                } else {
                                    viewModel.onNavigateToPayeeManagement()
                                }

                            UiIntent.OnPayAnyoneClick -> viewModel.onNavigateToPayeeManagement()
                            UiIntent.OnMobilePaymentsClick -> viewModel.onNavigateToMobileTopUp()
                            UiIntent.OnBillPaymentsClick -> viewModel.onNavigateToBillManagement()
                            is UiIntent.OnFavoriteClick -> viewModel.onNavigateToPayPayee(uiIntent.payee)
                        }
                    },
                )
            }

            btnVoiceCommandMicNew.apply {
                // Restricted sessions get a disabled mic button; the single-click listener shows
                // the voice-command dialog.
                enable(!UserSession.isRestricted)
                setSingleClickListener {
                    viewModel.triggerVoiceCommandBSDialog()
                }
            }

            viewModel.deletePayee()

            buildInAnimation {
                // The restriction state is applied to the mic button again once the build-in
                // animation ends, just before observers are attached.
                binding.btnVoiceCommandMicNew.enable(!UserSession.isRestricted)
                addObservers()
            }
        }
    }

    private fun addObservers() {
        // Of the base events, only ShowErrorMessage is handled, by showing an OK dialog with the
        // message; every other event is ignored.
        collectWhenResumed(viewModel.baseEvents) {
            when (it) {
                is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                    DialogBox.ok(
                        msg = it.msg
                    ) {
                    }.show(requireActivity().supportFragmentManager)
                }
                else -> Unit
            }
        }
    }

    /**
     * Animates the same four views as buildInAnimation out with card and graph-button styles,
     * passing true and running action after the exit.
     */
    override fun buildOutAnimation(forNext: Boolean, action: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    AnimModel(
                        view = cardAccounts,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = cardWidgets,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = cvAmountCardShadow,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = btnVoiceCommandMicNew,
                        animType = ComponentAnimation.DASHBOARD_GRAPH_BTN
                    )
                ),
                true,
                action
            )
        }
    }

    /**
     * Animates the accounts, widgets and amount cards plus the mic button in, and runs action on
     * end; onViewReady relies on this to defer observer setup.
     */
    fun buildInAnimation(action: () -> Unit) {
        binding.apply {
            buildIn(
                arrayOf(
                    AnimModel(
                        view = cardAccounts,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = cardWidgets,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = cvAmountCardShadow,
                        animType = ComponentAnimation.CARD
                    ),
                    AnimModel(
                        view = btnVoiceCommandMicNew,
                        animType = ComponentAnimation.DASHBOARD_GRAPH_BTN
                    )
                ),
                onEnd = action
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is refreshed only if the widgets dashboard shows balances, the flag is set
        // and the default-dashboard selection is not done; clearing the flag stops later resumes
        // from refreshing again until the view is destroyed.
        if (viewModel.showBalanceForWidgetsDashboard.value && viewModel.balanceFlag.value && !DefaultDashboardHelper.isSelectionDone()) {
            viewModel.updateBalance()
            viewModel.updateBalanceFlag(flag = false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-arms the flag so the first resume after the view is recreated can refresh the balance
        // once more.
        viewModel.updateBalanceFlag(flag = true)
    }
}
