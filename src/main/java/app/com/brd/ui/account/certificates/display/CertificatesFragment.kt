/*
 * Shows a certificates menu with two cards, account balance and account maintenance, and routes
 * taps on them to the matching screen. Card clicks only notify the view model, which emits an
 * event; the fragment collects these events and turns each into a navigation call. Every exit,
 * forward or back, first plays the out animation and navigates only in its finish callback. The
 * heading, sub-heading and root card are animated in on entry and out on exit as one group.
 */
package app.com.brd.ui.account.certificates.display

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCertificatesBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CertificatesFragment :
    BaseFragmentVBDIBP<FragmentCertificatesBinding, CertificatesViewModel>(
        FragmentCertificatesBinding::inflate
    ) {

    /**
     * The Koin delegate resolves the view model lazily on first access, so it is not touched
     * before onViewReady.
     */
    override val viewModel by viewModel<CertificatesViewModel>()

    override fun onViewReady() {
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.certificates))

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
        )

        binding.apply {
            // Both cards reuse the same item layout and differ only in icon, label and the view
            // model call.
            accBalance.apply {
                ivIcon.setImageResource(R.drawable.menu_account_balance)
                tvName.text = getString(R.string.account_balance)
                cardView.setSingleClickListener { viewModel.onBalanceBtnClick() }
            }
            accMaintenance.apply {
                ivIcon.setImageResource(R.drawable.menu_maintenance)
                tvName.text = getString(R.string.account_maintenance)
                cardView.setSingleClickListener { viewModel.onMaintenanceBtnClick() }
            }
        }

        addObservers()
    }

    private fun addObservers() {
        repeatWhenStarted {
            // Events are collected inside repeatWhenStarted; with collectLatest, a newer event
            // cancels handling of the previous one if it is still running.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is CertificatesViewModel.ActionEvent.NavigateToAccBalance -> {
                        buildOutAnimation(true) {
                            findNavController().navigate(
                                CertificatesFragmentDirections.actionCertificateFragmentToAccountBalanceFragment(),
                            )
                        }
                    }

                    // Matched by equality rather than with is, so this event is a single instance.
                    CertificatesViewModel.ActionEvent.NavigateToAccMaintenance -> {
                        buildOutAnimation(true) {
                            findNavController().navigate(
                                CertificatesFragmentDirections.actionCertificateFragmentToAccountMaintenanceFragment(),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        // Uses the same three views and animation types as the entry in onViewReady, so the exit
        // mirrors the entry.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onFinished,
        )
    }

    override fun onBackPress() {
        // animate is omitted here, so it takes the default declared in the base class.
        buildOutAnimation { navigateBack() }
    }
}
