/*
 * A full-screen dialog built in code. onCreateView inflates the binding, sets the heading, message
 * and button text from string resources, and wires the button to the callback and the back arrow
 * to dismiss. newInstance is the only place the callback is set.
 */
package com.veldarex.bmvbase.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldarex.bmvbase.R
import com.veldarex.bmvbase.databinding.DialogIntroBmvBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener

/** The biometric verification intro shown before the fingerprint scan; its button hands the dialog to the caller (as the callers show it). */
class IntroBMVDialog : FullScreenDialogFragment() {

    private lateinit var binding: DialogIntroBmvBinding
    /**
     * The default does nothing, so a dialog made without newInstance has a button with no effect.
     */
    private var onGetStarted: (IntroBMVDialog) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding root is what onCreateView returns.
        binding = DialogIntroBmvBinding.inflate(inflater)
        binding.tvHeading.text = getString(R.string.biometric_verification)
        binding.tvMessage.text = getString(R.string.biometric_verification_msg)
        binding.compContinue.btnContinue.text = getString(R.string.get_started)
        // The button does not dismiss the dialog. The callback gets this instance and decides when
        // to close it.
        binding.compContinue.btnContinue.setSingleClickListener { onGetStarted(this) }
        // The back arrow only dismisses, without calling onGetStarted.
        binding.arrowBack.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {

        /**
         * Sets the callback on the new instance before it is shown.
         */
        fun newInstance(onGetStarted: (IntroBMVDialog) -> Unit) = IntroBMVDialog().apply { this.onGetStarted = onGetStarted }
    }
}
