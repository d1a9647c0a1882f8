/*
 * Wraps the generated view-binding inflate call in a callable object, so callers can write
 * VerifyDetailsBindingInflater(inflater, group, attach).
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import android.view.LayoutInflater
import android.view.ViewGroup

import app.com.brd.databinding.FragmentVerifyDetailsBinding

internal object VerifyDetailsBindingInflater {
    operator fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentVerifyDetailsBinding =
        FragmentVerifyDetailsBinding.inflate(inflater, group, attachToParent)
}
