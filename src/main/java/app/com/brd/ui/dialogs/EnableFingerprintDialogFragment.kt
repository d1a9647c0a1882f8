/*
 * A bottom sheet built through display, which stores the enable action in a field. Close only
 * dismisses; Enable runs the stored action first and then dismisses.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.view.View
import app.com.brd.databinding.FragmentEnableFingerprintDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener

/** The first login's offer to sign in with the fingerprint: Enable hands on to the caller's action. */
class EnableFingerprintDialogFragment : BaseBottomSheetDialogFragment<FragmentEnableFingerprintDialogBinding>(
    FragmentEnableFingerprintDialogBinding::inflate
) {

    private lateinit var onEnable: (() -> Unit)

    companion object {
        fun display(action: () -> Unit): EnableFingerprintDialogFragment {
            return EnableFingerprintDialogFragment().apply { onEnable = action }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setSingleClickListener { dismiss() }

        binding.btnEnable.setSingleClickListener {
            // The isInitialized check covers an instance made without display, where Enable just
            // closes the sheet instead of throwing on the unset lateinit.
            if (::onEnable.isInitialized) onEnable.invoke()
            dismiss()
        }
    }
}
