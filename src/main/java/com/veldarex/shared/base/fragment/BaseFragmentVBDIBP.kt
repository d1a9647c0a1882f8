/*
 * Extends the dependency-injected binding fragment so that, once its view exists, a callback that
 * calls the required onBackPress is passed to registerBackPress. It also adds empty keyboard open
 * and close hooks that subclasses may override.
 */
package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.registerBackPress

/**
 * Adds back press handling on top of [BaseFragmentVBDI]. Keyboard callbacks included as optional overrides.
 */
abstract class BaseFragmentVBDIBP<VB : ViewBinding, VM : BaseViewModel>(
    inflate: Inflate<VB>
) : BaseFragmentVBDI<VB, VM>(inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base class sets up its view first.
        registerBackPress {
            onBackPress()
        }
    }

    abstract fun onBackPress()
    /**
     * These hooks are empty by default, so subclasses override only the keyboard events they need.
     */
    open fun onKeyboardOpen() {}
    open fun onKeyboardClose() {}
}
