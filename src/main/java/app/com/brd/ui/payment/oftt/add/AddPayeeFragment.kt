/*
 * Shows the add-payee screen: it sets the title, hides the shared generic button, binds the view
 * and animates the heading and root card in. A back press runs the exit animation and navigates
 * back only when that animation finishes. The binding is valid only between onViewCreated and
 * onDestroyView.
 */
package app.com.brd.ui.payment.oftt.add

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentAddRemittancePayeeBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class AddPayeeFragment : BaseFragment(R.layout.fragment_add_remittance_payee) {
    private var _binding: FragmentAddRemittancePayeeBinding? = null
    /**
     * Throws if read before bind or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.add_payee))
        hideGenericButton()
        // Binding has to happen before buildIn, because buildIn reads binding.clRoot.
        _binding = FragmentAddRemittancePayeeBinding.bind(view)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            )
        )

        // navigateBack is passed as the completion callback, so leaving the screen waits for the
        // exit animation.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * The exit set also includes the generic button, and immediate and onFinished are handed
     * straight to buildOut.
     */
    override fun buildOutAnimation(immediate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            ),
            immediate,
            onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }
}
