/*
 * Runs the screen for paying donations and zakat, where the user picks a source account and an
 * organization and then continues. The fragment binds the layout, builds an account chooser and an
 * organization chooser, and writes their picks into the view model's selectedAccountPosition and
 * selectedItemPosition. It reacts to the view model: each donations list rebuilds the organization
 * chooser, isFormValid enables or disables the continue button, and events either show an error
 * dialog or leave for the amount-comment or review screen. Components animate in on entry and
 * animate out before any navigation, and the amount-comment screen's result is handed back to the
 * view model.
 */
package app.com.brd.ui.payment.donationsandzakat.pay

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentPayDonationsAndZakatBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class PayDonationsAndZakatFragment : BaseFragmentWithVm<PayDonationsAndZakatViewModel>(
    R.layout.fragment_pay_donations_and_zakat,
    PayDonationsAndZakatViewModel::class.java
) {

    private var _binding: FragmentPayDonationsAndZakatBinding? = null
    /**
     * Non-null accessor valid only between the bind in onViewCreated and the reset in
     * onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Latest organization chooser; stays null until donations first emits and is replaced by a new
     * instance on every emission.
     */
    var component: SingleItemChooserComponent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.donations_and_zakat))

        _binding = FragmentPayDonationsAndZakatBinding.bind(view)

        TempAccount.setWithDefaultAccount()

        binding.apply {

            // The callback receives the expansion state and a nullable position; only a non-null
            // position overwrites the stored selection, so collapsing without a pick keeps the
            // previous account. The sibling group is hidden while the list is expanded, and the
            // initial selection is restored from the view model's stored value.
            AccountChooserComponent(selectAccountLayout,
                actionState = { isExpanded, position ->
                    position?.let {
                        getViewModel.selectedAccountPosition.value = position
                    }
                    group.visibility(!isExpanded)
                }).setSelectedValue(getViewModel.selectedAccountPosition.value)

            componentContinue.btnContinue.apply {
                text = getString(R.string.next)

                // The view model decides what happens next by emitting one of the events handled
                // in addObservers.
                setSingleClickListener {
                    getViewModel.onContinueClick()
                }
            }
            // Entry animation covers the same views, in the same order, that buildOutAnimation
            // animates out.
            buildIn(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(payTo.root, ComponentAnimation.SUB_HEADING),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(layoutItemSelection.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )

            // The name returned by the amount-comment screen goes to the view model.
            setAmountCommentFragmentResultListener { name ->
                getViewModel.onAmountCommentResult(name)
            }
            addObservers()

            // Back press first plays the exit animation and navigates back only once it ends.
            registerBackPress {
                buildOutAnimation {
                    navigateBack()
                }
            }
        }
    }

    private fun addObservers() {
        binding.apply {
            // A fresh chooser is built over the same layout for each list. Unlike the account
            // chooser, the callback stores the position even when it is null, and the company
            // group is hidden while the list is expanded.
            getViewModel.donations.observe(viewLifecycleOwner) { itemSelectionList ->

                component = SingleItemChooserComponent(layoutItemSelection,
                    title = getString(R.string.select_organization),
                    subtitle = getString(R.string.organization),
                    icon = R.drawable.ic_donations_selection,
                    items = itemSelectionList,
                    actionState = { isExpanded, position ->
                        getViewModel.selectedItemPosition.value = position
                        groupCompany.visibility(!isExpanded)
                    }).apply {
                    setSelectedValue(getViewModel.selectedItemPosition.value)
                }
            }

            // Collects only while the view lifecycle is at least started, so button state follows
            // form validity on every emission.
            launchWhenStarted {
                getViewModel.isFormValid.collect {
                    componentContinue.btnContinue.isEnabled(it)
                }
            }
            launchWhenStarted {
                // Re-applies the selection to the current chooser whenever the position changes,
                // reading the state's current value rather than the emitted one.
                getViewModel.selectedItemPosition.collect {
                    component?.setSelectedValue(getViewModel.selectedItemPosition.value)
                }
            }

            launchWhenStarted {
                getViewModel.payDonationsAndZakatEvents.collect { event ->
                    when (event) {
                        is PayDonationsAndZakatViewModel.PayDonationsAndZakatEvents.ShowErrorMessage -> {
                            // OK dialog with an empty handler, so tapping it only dismisses the
                            // message.
                            val dialogBox = DialogBox.ok(
                                msg = event.msg
                            ) {}
                            dialogBox.show(childFragmentManager)
                        }
                        is PayDonationsAndZakatViewModel.PayDonationsAndZakatEvents.NavigateToAmountScreen -> {
                            val action =
                                MainActivityNavigationDirections.actionGlobalAmountCommentFragment(
                                    event.name
                                )
                            // Navigation waits for the animated exit to finish.
                            buildOutAnimation(true) {
                                findNavController().navigate(action)
                            }
                        }
                        is PayDonationsAndZakatViewModel.PayDonationsAndZakatEvents.NavigateToReviewScreen -> {
                            // The review screen receives the model carried by the event.
                            val action =
                                PayDonationsAndZakatFragmentDirections.payDonationsAndZakatFragmentToReviewDonationsAndZakatFragment(
                                    event.payDonationsAndZakatModel
                                )
                            buildOutAnimation(true) {
                                findNavController().navigate(action)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Passes the animate flag to buildOut and calls onEnd once it completes; the continue button
     * uses the CARD animation here.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = animate
        ) {
            onEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; the binding accessor throws
        // after this point.
        _binding = null
    }
}
