/*
 * Adapts a (Boolean, Int) callback to the purpose-change handler, forwarding the held binding and
 * fragment on each call.
 */
package com.veldarex.payanyone.presentation.pay

import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding

class AddObservers4Lambda0(val binding: PaFragmentPayAnyonePayBinding, val fragment: PayAnyonePayFragment): Function2<Boolean, Int, Unit>
{
    override fun invoke(state: Boolean, value: Int) = AddObservers4Lambda(fragment).onPurposeChanged(binding, fragment, state, value)
}
