/*
 * Shows the saved mobile bundle payees and lets the user open one or add a new one. On view ready
 * it sets the title, selects the payments bottom tab, wires the recycler view and starts an entry
 * animation, passing addObservers as that animation's callback. Payee rows and error dialogs
 * therefore come from flows collected inside that callback. Both navigation paths build directions
 * from a copy of the view model's bundlePayment, then run the exit animation and navigate inside
 * its callback.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentBundlePayeeDisplayBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter.MobileBundlesDisplayPayeeAdapter
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePrePaidBundlePayeeModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class BundlePayeeDisplayFragment :
    BaseFragmentVBDIBP<FragmentBundlePayeeDisplayBinding, BundlePayeeDisplayVM>(FragmentBundlePayeeDisplayBinding::inflate) {

    /**
     * Created with the fragment; each row tap hands the tapped payee to
     * navigateToPayeeDetailsScreen.
     */
    private val bundlesAdapter: MobileBundlesDisplayPayeeAdapter =
        MobileBundlesDisplayPayeeAdapter {
            navigateToPayeeDetailsScreen(it)
        }

    /**
     * Scoped to the host activity, so the bottom-navigation selection set here is held by the
     * activity rather than this fragment.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: BundlePayeeDisplayVM by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.mobile_payees))
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        // With no item animator, the only row animation set up here is the layout manager's
        // buildIn callback below.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = bundlesAdapter
        // The layout manager passes its list to buildIn with a null view and STACK_FROM_TOP, so
        // rows animate in as a stack.
        binding.recyclerView.layoutManager =
            UBLLinearLayoutManager(requireContext()) { list ->
                buildIn(AnimModel(null, ComponentAnimation.STACK_FROM_TOP, list))
            }
        binding.compAddPayee.tvAddMessage.text = getString(R.string.add_mobile_bundle_payee)
        binding.compAddPayee.addTopUp.setSingleClickListener {
            navigateToAddPayeeScreen()
        }
        // The heading and add-payee card animate in first; addObservers is passed as the trailing
        // callback.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.compAddPayee.root, ComponentAnimation.CARD),
        ) {
            addObservers()
        }
    }

    private fun addObservers() {
        // Collection is tied to the started lifecycle, and collectLatest drops work for an
        // emission when a newer one arrives.
        repeatWhenStarted {
            // Only ShowErrorMessage events are handled; any other base event is ignored here.
            viewModel.baseEvents.collectLatest { if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager) }
        }
        repeatWhenStarted {
            // Each emission replaces the adapter's whole list.
            viewModel.bundlePayeeList.collectLatest { bundlesAdapter.submitList(it) }
        }
    }

    override fun onBackPress() {
        buildOutAnimation { findNavController().popBackStack() }
    }

    private fun navigateToPayeeDetailsScreen(payee: MobilePrePaidBundlePayeeModel.MobileBundleListResponse) {
        // Only nick, consumer number and registered consumer id are taken from the tapped payee;
        // isNewPayee is forced false and every other field keeps its bundlePayment value.
        val directions = BundlePayeeDisplayFragmentDirections.actionAddBundlePayeeFragmentToPayeeDetailsFragment(
            viewModel.bundlePayment.copy(
                nick = payee.NICK,
                consumeNumber = payee.CONSUMER_NO,
                registeredConsumerId = payee.REGISTERED_CONSUMERS_ID,
                isNewPayee = false,
            ),
        )
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    private fun navigateToAddPayeeScreen() {
        // Nick and consumer number are cleared so the add screen starts blank; all other
        // bundlePayment fields, including registeredConsumerId, are carried over.
        val directions = BundlePayeeDisplayFragmentDirections.actionAddBundlePayeeFragmentToAddMobileBundlePayeeFragment(
            viewModel.bundlePayment.copy(nick = null, consumeNumber = null),
        )
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * All four components animate out together; forward is passed as animate, and onEnd runs as
     * onFinished.
     */
    override fun buildOutAnimation(forward: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            AnimModel(binding.compAddPayee.root, ComponentAnimation.CARD),
            animate = forward,
            onFinished = onEnd,
        )
    }
}
