/*
 * Forwards each year number, together with the held fragment, to the fragment's class-level
 * handleLambda4 function.
 */
package com.veldarex.shared.components.datepicker

class SingleDatePickerFragmentLambda4(
    private val fragment: SingleDatePickerFragment,
) : Function1<Int, Unit> {
    override fun invoke(year: Int) {
        SingleDatePickerFragment.handleLambda4(fragment, year)
    }
}
