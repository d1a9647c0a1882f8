/*
 * Wraps the generated binding's three-argument inflate call in a Function3 object, so the inflate
 * step can be passed around as a value.
 */
package com.veldarex.shared.components.datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentSingleDatePickerBinding

internal object SingleDatePickerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSingleDatePickerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : FragmentSingleDatePickerBinding {
        // Both arguments are passed through unchanged; parent may be null, as its type allows.
        return FragmentSingleDatePickerBinding.inflate(inflater, parent, attachToParent)
    }
}
