/*
 * Keeps the account picked in the chooser as an index into UserSession.accounts. On Continue it
 * looks that index up and passes the account to the view model's setQrDefault. The view model's
 * uiState answers with an OK dialog for success or error. Continue is hidden while the chooser is
 * expanded, and back press plays the exit animation before navigating up.
 */
package app.com.brd.ui.sidemenu.settings.defaultQrAccount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentDefaultQrAccountBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.visibility

/**
 * QR settings, default QR account: the account chooser of its binding (the session's accounts, the first one chosen at
 * the start) and Continue, which makes the chosen account the default QR account. Written from its binding and
 * QRRepo.setQrDefault; the chooser keeps its own selection label, as most of its callers do.
 */
class DefaultQrAccountFragment : BaseFragmentWithVm<DefaultQrAccountViewModel>(
    R.layout.fragment_default_qr_account,
    DefaultQrAccountViewModel::class.java
) {
    private var _binding: FragmentDefaultQrAccountBinding? = null
    val binding get() = _binding!!

    /**
     * Starts at 0, the first account, and only the chooser callback changes it.
     */
    private var selectedPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDefaultQrAccountBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.default_qr_account))
        // The callback reports both expansion and selection. A null position leaves the last
        // choice as it was. Continue is hidden while the list is open, so it cannot be tapped over
        // it.
        AccountChooserComponent(binding.accountComponent, accounts = UserSession.accounts) { isExpanded, position ->
            position?.let { selectedPosition = it }
            binding.compContinue.root.visibility(!isExpanded)
        }
        binding.compContinue.btnContinue.setSingleClickListener {
            // getOrNull covers an empty account list or an index past its end; in that case the
            // tap does nothing.
            UserSession.accounts.getOrNull(selectedPosition)?.let { getViewModel.setQrDefault(it) }
        }
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.accountComponent.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        launchWhenStarted {
            getViewModel.uiState.collect {
                // Both states only show an OK dialog, and the screen stays open after success.
                when (it) {
                    is DefaultQrAccountViewModel.UIState.Error -> DialogBox.ok(it.error).show(childFragmentManager)
                    is DefaultQrAccountViewModel.UIState.SetQrAccountSuccess -> DialogBox.ok(it.message).show(childFragmentManager)
                }
            }
        }
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    /**
     * buildIn uses the same three views, so a view added here belongs there too.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.accountComponent.root, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive them on the back stack.
        _binding = null
    }
}
