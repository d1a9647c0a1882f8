/*
 * Adds back-press handling to a view-model-backed fragment: once its view exists, a back press is
 * forwarded to onBackPressed.
 */
package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.registerBackPress

abstract class BaseFragmentVMBP<VB : ViewBinding, VM : BaseViewModel>(
   inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
   vmClass: Class<VM>
) : BaseFragmentVM<VB,VM>(inflate, vmClass),IBackPress {

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // This runs after the base setup, and again every time the fragment's view is recreated.
      registerBackPress {
         onBackPressed()
      }
   }

}
