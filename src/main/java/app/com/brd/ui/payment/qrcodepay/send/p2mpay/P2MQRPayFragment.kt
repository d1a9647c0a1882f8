/*
 * Shows the screen for a QR merchant payment where the user picks a source deposit account and
 * continues. onViewCreated binds the layout, runs the entrance animation and registers the view
 * model observers from the animation's callback. The chosen account goes into the view model's
 * selectedAccountPosition, and continue taps go to onContinueClicked. Each navigation event plays
 * the exit animation over the same six views before it navigates.
 */
package app.com.brd.ui.payment.qrcodepay.send.p2mpay

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentP2mQrPayBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest

class P2MQRPayFragment : BaseFragmentWithVm<P2MQRPayViewModel>(
    R.layout.fragment_p2m_qr_pay,
    P2MQRPayViewModel::class.java
) {
    /**
     * Set by bind in onViewCreated and cleared in onDestroyView, so the views are not held after
     * the view is destroyed.
     */
    private var _binding: FragmentP2mQrPayBinding? = null

    /**
     * Throws IllegalStateException when read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    internal val binding
        get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.pay))

        hideGenericButton()

        // Must come before buildIn and the chooser, because both read views from binding.
        _binding = FragmentP2mQrPayBinding.bind(view)

        // build in animations
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payToAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        ) {
            // Observers are registered from buildIn's callback, so no pay model or event is
            // collected until that callback runs.
            addObservers()
        }

        // The chooser is preselected with the position already stored in the view model, so a
        // recreated view shows the earlier choice.
        AccountChooserComponent(
            binding.selectAccountLayout,
            accounts = UserSession.depositAccounts
        ) { showNoOp, position ->
            if (position != null) {
                // A null position leaves the stored selection as it was.
                getViewModel.selectedAccountPosition.value = position
            }
            // The pay-to group is hidden while showNoOp is true and shown otherwise.
            binding.groupPayto.visibility(showNoOp.not())
        }.setSelectedValue(getViewModel.selectedAccountPosition.value)
        binding.componentContinue.root.setSingleClickListener {
            getViewModel.onContinueClicked()
        }

        registerBackPress {
            // A back press plays the exit animation and then invokes a NavigateBackReference built
            // for this fragment.
            buildOutAnimation(action = NavigateBackReference(this)::invoke)
        }
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels a still-running binder call when a newer pay model arrives, so
            // only the latest model is bound.
            getViewModel.payModel.collectLatest(P2MQRPayAccountBinder(this@P2MQRPayFragment)::invoke)
        }

        repeatWhenStarted {
            // The when is exhaustive over both event types, and each passes its payModel as the
            // navigation argument.
            getViewModel.event.collectLatest { event ->
                val directions = when (event) {
                    is P2MQRPayViewModel.Events.NavigateToAmountCommentFragment ->
                        P2MQRPayFragmentDirections.actionP2MQRPayFragmentToAmountCommentP2PQrFragment(event.payModel)
                    is P2MQRPayViewModel.Events.NavigateToReviewQRPayFragment ->
                        P2MQRPayFragmentDirections.actionP2MQRPayFragmentToReviewQRPayFragment(event.payModel)
                }
                // Navigation runs only as buildOut's finish action.
                buildOutAnimation(true) { findNavController().navigate(directions) }
            }
        }
    }

    /**
     * Lists the views in the same order and with the same animation types as buildIn, so the exit
     * mirrors the entrance.
     */
    override fun buildOutAnimation(animate: Boolean, action: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payToAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            animate = animate,
            onFinished = action
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
