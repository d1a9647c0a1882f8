/*
 * Shows the opened account's title and number, read once from SmartAccountSession, and then
 * animates the screen's views in. Next plays the same animation models in reverse and navigates to
 * the counter step only after that finishes. animModels is the single list of animated views, so
 * buildIn and buildOut always move the same five views.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.congratulations

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentSaCongratulationsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the account is opened; its title and number are shown. */
class SACongratulationsFragment :
    BaseFragmentVBDIBP<FragmentSaCongratulationsBinding, SACongratulationsViewModel>(FragmentSaCongratulationsBinding::inflate) {

    /**
     * Koin supplies the view model; its class declares no members of its own, so this screen uses
     * it only to satisfy the base fragment.
     */
    override val viewModel: SACongratulationsViewModel by viewModel()

    override fun onViewReady() {
        binding.apply {
            tvCongratulations.text = getString(R.string.congratulations)
            accountTitleComponent.tvLabel.text = getString(R.string.account_title)
            // The session values are copied into the views once, in onViewReady; a later change to
            // SmartAccountSession does not update this text.
            accountTitleComponent.tvValue.text = SmartAccountSession.customerName
            accountNumberComponent.tvLabel.text = getString(R.string.account_number)
            accountNumberComponent.tvValue.text = SmartAccountSession.accountNo
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener {
                // Navigation runs in the onEnd callback, so the counter step opens only after
                // buildOut has finished animating the views out.
                buildOutAnimation(true) {
                    findNavController().navigate(SACongratulationsFragmentDirections.actionSaCongratulationsFragmentToSACounterFragment())
                }
            }
        }
        // The spread operator passes the array as buildIn's vararg arguments.
        buildIn(*animModels())
    }

    /**
     * The array is rebuilt on every call from the current binding, so it must only be called while
     * the view exists.
     */
    private fun animModels() = arrayOf(
        AnimModel(binding.ivTick, ComponentAnimation.HEADING),
        AnimModel(binding.tvCongratulations, ComponentAnimation.HEADING),
        AnimModel(binding.accountTitleComponent.root, ComponentAnimation.CARD),
        AnimModel(binding.accountNumberComponent.root, ComponentAnimation.CARD),
        AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
    )

    /**
     * Animating out uses the same models as buildIn, so the out animation mirrors the in animation
     * view for view.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    /** The account is open: there is no step to go back to. */
    override fun onBackPress() {}
}
