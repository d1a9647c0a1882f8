/*
 * Lets the user pick a term deposit tenure, enables Continue once one is chosen, and then moves on
 * to account selection. The view model supplies the tenure list as LiveData and the selection,
 * title, error and navigation events as flows. The chooser writes the picked index back into
 * selectedTenurePosition, and that flow drives both the Continue button state and the entry
 * animation. The view model's NavigateToSelectAccount event carries the model that is passed to
 * the next screen, after the exit animation has played. The view binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttenure

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRequestTermDepositDetailBinding
import app.com.brd.ui.components.chooser.DoubleItemChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class SelectTenureFragment :
    BaseFragmentWithVm<SelectTenureViewModel>(
        R.layout.fragment_request_term_deposit_detail,
        SelectTenureViewModel::class.java
    ) {

    /**
     * Holds the binding only while the view exists, so the fragment keeps no views after they are
     * destroyed.
     */
    private var _binding: FragmentRequestTermDepositDetailBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRequestTermDepositDetailBinding.bind(view)

        // continueBtnClicked runs before the tenure is read for analytics, so the event records
        // the tenure the view model holds at that point.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.continueBtnClicked()
            FirebaseEvents.Account.TENURE = getViewModel.getTenure()
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_TENURE)
        }
        addObservers()
        // Back press plays the exit animation first and pops the screen only when it finishes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * Hands onFinished to buildOut so that callers such as navigation can wait until the heading
     * and both cards have animated out.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.selectTenure.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            ),
            animated,
            onFinished
        )
    }

    private fun addObservers() {

        // Each list emission builds a new chooser on the same binding and restores the stored
        // position, so a recreated view shows the earlier pick.
        getViewModel
            .tenureList
            .observe(viewLifecycleOwner) { tenureList ->
                DoubleItemChooserComponent(
                    binding.selectTenure,
                    getString(R.string.select_a_tenure),
                    getString(R.string.select_a_tenure),
                    canSearch = false,
                    items = tenureList
                ) { init, index ->
                    binding.componentContinue.root.visibility(!init)
                    // While the init flag is true, the Continue container is hidden; the index is
                    // stored either way.
                    getViewModel.selectedTenurePosition.value = index
                }.apply {
                    setSelectedValue(getViewModel.selectedTenurePosition.value)
                }
            }


        launchWhenStarted {
            getViewModel.selectedTenurePosition.collect {
                // -1 means nothing is selected; an index such as 0 enables the button.
                binding.componentContinue.btnContinue.enable(it != -1)
            }
        }

        launchWhenStarted {
            getViewModel.selectTenureEventsChannel.collect {
                when (it) {
                    is SelectTenureViewModel.SelectTenureEvents.NavigateToSelectAccount -> {
                        SelectTenureFragmentDirections.actionCertificateofDepositFragmentToSelectAccountFragment(
                            it.model
                        ).run {
                            buildOutAnimation(true) {
                                findNavController().navigate(this)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // Pressing OK on the error dialog leaves the flow for the dashboard
                        // container.
                        DialogBox.ok(it.msg, onClick = {
                            navigate(R.id.dashboardFragmentContainer)
                        }).show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }

        launchWhenStarted {
            getViewModel.title.collect {
                showTitleSubtitle(it)
                // The entry animation is rebuilt for every selection value. The Continue container
                // uses BOTTOM_BUTTON once a tenure is chosen and BOTTOM_BUTTON_DISABLED while pos
                // is -1.
                getViewModel.selectedTenurePosition.collect { pos ->
                    buildIn(
                        arrayOf(
                            AnimModel(heading, ComponentAnimation.HEADING),
                            AnimModel(binding.selectTenure.root, ComponentAnimation.CARD),
                            if (pos != -1) {
                                AnimModel(
                                    binding.componentContinue.root,
                                    ComponentAnimation.BOTTOM_BUTTON
                                )
                            } else {
                                AnimModel(
                                    binding.componentContinue.root,
                                    ComponentAnimation.BOTTOM_BUTTON_DISABLED
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding to match the view's lifecycle; later reads through binding would
        // throw.
        _binding = null
    }

}
