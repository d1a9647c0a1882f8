/*
 * Forwards each month number, together with the held fragment, to the fragment's class-level
 * handleLambda3 function.
 */
package com.veldarex.shared.components.datepicker

class SingleDatePickerFragmentLambda3(
    private val fragment: SingleDatePickerFragment,
) : Function1<Int, Unit> {
    override fun invoke(month: Int) {
        SingleDatePickerFragment.handleLambda3(fragment, month)
    }
}
