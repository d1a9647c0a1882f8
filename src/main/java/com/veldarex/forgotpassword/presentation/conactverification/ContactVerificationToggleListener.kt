/*
 * Adapts a (Boolean, Int) callback to the fragment's static toggle handler, passing along the
 * fragment and binding it was built with.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import com.veldarex.forgotpassword.databinding.FragmentContactVerificationFragmentBinding

class ContactVerificationToggleListener(
    private val fragment: ContactVerificationFragment,
    private val binding: FragmentContactVerificationFragmentBinding,
) : (Boolean, Int) -> Unit {
    /**
     * Forwards the checked state and type unchanged to the fragment's companion handler.
     */
    override fun invoke(isChecked: Boolean, type: Int) {
        ContactVerificationFragment.onToggleChanged(fragment, binding, isChecked, type)
    }
}
