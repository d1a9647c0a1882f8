/*
 * Fragment base that extends the view-binding base and routes back presses to its own IBackPress
 * onBackPressed once the view exists.
 */
package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.extensions.registerBackPress

abstract class BaseFragmentBP<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragmentVB<VB>(inflate), IBackPress {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup on each view creation, forwarding back presses to
        // onBackPressed.
        registerBackPress { onBackPressed() }
    }
}
