/*
 * Keeps a switch in step with the server's instant-QR flag. The switch starts from
 * UserSession.isInstantQR, a user toggle goes through checkedChangeListener to setInstantQr, and
 * the uiState answer either sets the switch or shows an error dialog. Changes made from code go
 * only through setSwitch, so they never start another request.
 */
package app.com.brd.ui.sidemenu.settings.instantQr

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentInstantQrBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show

/**
 * QR settings, instant QR: the switch shows the session's instant-QR state and sends the new one to the server; the
 * view model's answer sets the switch (back to the old state on an error). Written from its binding and view model.
 */
class InstantQrFragment : BaseFragmentWithVm<InstantQRviewModel>(
    R.layout.fragment_instant_qr,
    InstantQRviewModel::class.java
) {
    private var _binding: FragmentInstantQrBinding? = null
    val binding get() = _binding!!

    /**
     * Kept in a field so setSwitch can detach and reattach the same instance.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> getViewModel.setInstantQr(isChecked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInstantQrBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.instant_qr))
        // Only the value 1 counts as on; any other value, 0 included, shows the switch off.
        setSwitch(UserSession.isInstantQR == 1)
        // buildOutAnimation animates the same three views out.
        buildIn(arrayOf(AnimModel(heading, HEADING), AnimModel(binding.cvCard, CARD), AnimModel(binding.cvSwitch, CARD)))

        launchWhenStarted {
            getViewModel.uiState.collect {
                // An error only shows a dialog, with a null message shown as empty; only
                // SetInstantQrSuccess changes the switch from code.
                when (it) {
                    is InstantQRviewModel.UIState.Error -> DialogBox.ok(it.error ?: "").show(childFragmentManager)
                    is InstantQRviewModel.UIState.SetInstantQrSuccess -> setSwitch(it.state)
                }
            }
        }
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    // Sets the switch without sending the change back to the server.
    private fun setSwitch(checked: Boolean) = with(binding.switchInstant) {
        // Detaching first keeps the isChecked change from calling setInstantQr, which would send
        // the server's own answer back as a new request.
        setOnCheckedChangeListener(null)
        isChecked = checked
        setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(arrayOf(AnimModel(heading, HEADING), AnimModel(binding.cvCard, CARD), AnimModel(binding.cvSwitch, CARD)),
            animate, onEnd)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, which the fragment can outlive on the back stack.
        _binding = null
    }
}
