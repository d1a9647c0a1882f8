/*
 * Shows a settings screen with two buttons that lead to the credit-card and debit-card
 * notification screens. Each button is shown only when UserSession reports the matching account
 * kind. On entry, buildIn animates the heading and both cards. On leaving, by back press or a
 * button, buildOut animates the same three views, and navigation happens only in its onFinished
 * callback, so the animation ends before the screen changes.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNotificationCenterBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

/**
 * Settings, notification center: opens the credit-card or the debit-card notification switch. Written from its
 * binding and Directions; each button shows for the account kind that the settings entry checks.
 */
class NotificationCenterFragment : BaseFragment(R.layout.fragment_notification_center) {
    private var _binding: FragmentNotificationCenterBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNotificationCenterBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.notification_center))
        with(binding) {
            btnCCNotifications.selectionText.text = getString(R.string.credit_card_notification_)
            // Shown only when the user has a credit-card account. The button stays in the buildIn
            // and buildOut lists whether it is shown or not.
            btnCCNotifications.root.visibility(UserSession.hasCreditCardAccount)
            btnCCNotifications.root.setSingleClickListener {
                open(NotificationCenterFragmentDirections.actionNotificationCenterFragmentToCreditCardNotificationsFragment())
            }
            btnDCNotifications.selectionText.text = getString(R.string.debit_card_notification_)
            // Uses the deposit-account flag rather than a card flag.
            btnDCNotifications.root.visibility(UserSession.hasDepositAcc)
            btnDCNotifications.root.setSingleClickListener {
                open(NotificationCenterFragmentDirections.actionNotificationCenterFragmentToDebitCardNotificationsFragment())
            }
        }

        registerBackPress {
            // A back press uses the base class's default for the animation flag, while the buttons
            // pass true.
            buildOutAnimation { navigateBack() }
        }

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.btnCCNotifications.root, ComponentAnimation.CARD),
            AnimModel(binding.btnDCNotifications.root, ComponentAnimation.CARD)
        )
    }

    /**
     * Navigation waits for the build-out animation to finish, through its onFinished callback.
     */
    private fun open(directions: NavDirections) = buildOutAnimation(true) { findNavController().navigate(directions) }

    /**
     * Passes invoke to buildOut as animate and lists the same three views as buildIn.
     */
    override fun buildOutAnimation(invoke: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.btnCCNotifications.root, ComponentAnimation.CARD),
            AnimModel(binding.btnDCNotifications.root, ComponentAnimation.CARD),
            animate = invoke,
            onFinished = onComplete
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view. The binding getter throws if it is used after this.
        _binding = null
    }
}
