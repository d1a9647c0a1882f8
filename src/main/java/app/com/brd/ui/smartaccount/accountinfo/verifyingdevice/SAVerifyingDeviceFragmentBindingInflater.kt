/*
 * A singleton three-argument function that inflates the please-wait layout binding, so it can be
 * passed wherever an inflate function over that argument list is expected.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentSaPleaseWaitBinding

internal object SAVerifyingDeviceFragmentBindingInflater :
  Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSaPleaseWaitBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentSaPleaseWaitBinding {
    // All three arguments are forwarded unchanged, so attachment follows the caller's choice.
    return FragmentSaPleaseWaitBinding.inflate(inflater, parent, attachToParent)
  }
}
