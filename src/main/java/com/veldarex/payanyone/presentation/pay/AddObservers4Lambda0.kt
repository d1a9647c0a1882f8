package com.veldarex.payanyone.presentation.pay

import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding

class AddObservers4Lambda0(val binding: PaFragmentPayAnyonePayBinding, val fragment: PayAnyonePayFragment): Function2<Boolean, Int, Unit>
{
    override fun invoke(state: Boolean, value: Int) = AddObservers4Handler.onToggle(binding, fragment, state, value)
}
