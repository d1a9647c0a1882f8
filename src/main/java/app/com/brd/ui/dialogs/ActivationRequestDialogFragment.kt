/*
 * Shows a bottom sheet saying the chequebook will be activated, where the close and confirm
 * buttons both run one callback and then dismiss. The callback lives in the companion and is set
 * by display before the fragment is built.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentActivationRequestDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener

class ActivationRequestDialogFragment : BaseBottomSheetDialogFragment<FragmentActivationRequestDialogBinding>(
    FragmentActivationRequestDialogBinding::inflate
) {

    companion object {
        /**
         * Shared by every instance; each display call replaces it, and reading it before any
         * display call throws.
         */
        private lateinit var onClose: (() -> Unit)

        fun display(action: () -> Unit): ActivationRequestDialogFragment {
            onClose = action

            return ActivationRequestDialogFragment()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        binding.labelChequeBookActivated.text = getString(R.string.your_chequebook_will_be_activated)

        binding.btnClose.setSingleClickListener {
            onClose.invoke()
            dismiss()
        }


        // Confirm runs the same steps as close, so the caller cannot tell which button was tapped.
        binding.btnConfirm.setSingleClickListener {
            onClose.invoke()
            dismiss()
        }
    }
}
