/*
 * Forwards each call to the fragment's onItemClick5, casting the argument to Int; a null or
 * non-Int argument throws.
 */
package com.veldarex.shared.components.datepicker

class DatePickerFragmentLambda5(fragment: DatePickerFragment) : Function1<Any?, Any> {
    val fragment = fragment

    override fun invoke(obj: Any?): Any {
        return fragment.onItemClick5(obj as Int)
    }
}
