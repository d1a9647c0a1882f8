/*
 * Forwards each call to the fragment's onItemClick8, casting the argument to Int; a null or
 * non-Int argument throws.
 */
package com.veldarex.shared.components.datepicker

class DatePickerFragmentLambda8(fragment: DatePickerFragment) : Function1<Any?, Any> {
    val fragment = fragment

    override fun invoke(obj: Any?): Any {
        return fragment.onItemClick8(obj as Int)
    }
}
