/*
 * A full-screen help dialog whose only behaviour is closing: the close icon and the done button
 * both dismiss it. The binding is created in onCreateView and cleared in onDestroyView, so it must
 * be used only while the view exists; reading it outside that window throws.
 */
package com.veldarex.shared.dialogs.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldarex.shared.databinding.DialogOtpCheckListBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The checklist shown from the OTP dialogs' help link when no code arrives; closed with the close
 * icon or the done button.
 */
class OTPCheckListDialog : FullScreenDialogFragment() {

    private var _binding: DialogOtpCheckListBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOtpCheckListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setSingleClickListener { dismiss() }
        binding.btnDone.setSingleClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
