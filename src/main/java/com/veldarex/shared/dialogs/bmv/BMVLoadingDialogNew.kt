/*
 * Shows a full-screen loading dialog that the user cannot cancel and that has no buttons. It stays
 * on screen until the code that showed it dismisses it.
 */
package com.veldarex.shared.dialogs.bmv

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldarex.shared.R
import com.veldarex.shared.databinding.DialogBmvLoadingNewBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.color

class BMVLoadingDialogNew :
    FullScreenDialogFragment() {
    /**
     * Assigned again on every onCreateView, and throws if it is read before the first one.
     */
    private lateinit var binding: DialogBmvLoadingNewBinding

    companion object {
        fun newInstance(): BMVLoadingDialogNew {
            return BMVLoadingDialogNew()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBmvLoadingNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            // Back presses and outside taps are ignored, and there is no button to close it.
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }
}
