/*
 * Shows a full-screen help dialog with two buttons: done runs a callback supplied by the caller,
 * and close only dismisses the dialog. Callers go through display, which stores the callback in
 * the companion before it builds the fragment. The view binding exists only from onCreateView
 * until onDestroyView.
 */
package com.veldarex.shared.dialogs.bmv

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldarex.shared.R
import com.veldarex.shared.databinding.DialogBmvHelpBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

class BMVHelpDialog : FullScreenDialogFragment() {
    private var _binding: DialogBmvHelpBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so use it only while the
     * view exists.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Held in the companion, so the dialog that the system recreates on rotation still has it;
         * each display call replaces it, and onDestroy clears it once the dialog is gone for good.
         */
        private var onVerifyAtBranchClick: (() -> Unit)? = null

        /**
         * Only sets the callback and returns a new instance, so the caller still has to show the
         * fragment.
         */
        fun display(onClick: () -> Unit): BMVHelpDialog {
            BMVHelpDialog.onVerifyAtBranchClick = onClick
            return BMVHelpDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBmvHelpBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnDone.setSingleClickListener {
                // Done does not dismiss the dialog, so whether it closes is left to the callback.
                onVerifyAtBranchClick?.invoke()
            }
            btnClose.setSingleClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            // Back presses and taps outside cannot close the dialog, so btnClose is the only
            // control here that dismisses it.
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // While the activity is rotating, the callback is kept for the recreated instance;
        // otherwise it is cleared.
        if (activity?.isChangingConfigurations != true) onVerifyAtBranchClick = null
    }
}
