/*
 * A full-screen dialog that inflates its own layout and closes when the back arrow is tapped. In
 * onStart it restyles its window with heavy dimming, an enter and exit animation, and a
 * transparent background. The view binding is held from onCreateView until onDestroy.
 */
package com.veldarex.ubldrive.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.databinding.DialogAutoLoanWaitingBinding

class AutoLoanWaitingDialog : FullScreenDialogFragment() {
    private var _binding: DialogAutoLoanWaitingBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it is only usable between
     * onCreateView and onDestroy.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent container; the returned root becomes the dialog's content.
        _binding = DialogAutoLoanWaitingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.arrowBack.setSingleClickListener{
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()

        // Window styling happens here because a DialogFragment's dialog and window exist by
        // onStart; the two null checks skip styling when either is missing.
        val dialog: Dialog? = dialog

        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // 0.8 darkens whatever lies behind the dialog by 80 percent.
                window.setDimAmount(0.8f)
                window.attributes?.windowAnimations = R.style.LocalSearchDialogAnim
                isCancelable = true
                window.setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * Create a new instance of this dialog
         */
        fun newInstance(): AutoLoanWaitingDialog {
            return AutoLoanWaitingDialog()
        }
    }
}
