/*
 * Shows a full-screen loading dialog: onCreateView inflates its layout, and onStart, which runs
 * once the dialog window exists, dims the background to 80%, sets the window animation style,
 * makes the window background transparent and lets the user cancel.
 */
package com.veldarex.bmvbase.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldarex.bmvbase.R
import com.veldarex.bmvbase.databinding.DialogBmvLoadingBinding
import com.veldarex.shared.dialogs.FullScreenDialogFragment
import com.veldarex.shared.extensions.color

class  BMVLoadingDialog: FullScreenDialogFragment() {

  private lateinit var binding: DialogBmvLoadingBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogBmvLoadingBinding.inflate(inflater)

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The window is null until the dialog is created, hence the safe calls and styling in onStart.
    dialog?.window?.apply {
      setDimAmount(0.8f)
      attributes?.windowAnimations = R.style.LocalSearchDialogAnim
      // Window has no setCancelable, so this calls the fragment's own method.
      setCancelable(true)
      setBackgroundDrawable(
        ColorDrawable(color(R.color.transparent))
      )
    }
  }

  companion object {

    fun newInstance() = BMVLoadingDialog()
  }

}
