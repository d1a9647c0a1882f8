/*
 * Forwards each day number, together with the held fragment, to the fragment's class-level
 * handleLambda2.
 */
package com.veldarex.shared.components.datepicker

class SingleDatePickerFragmentLambda2(
    private val fragment: SingleDatePickerFragment,
) : Function1<Int, Unit> {
    override fun invoke(day: Int) {
        SingleDatePickerFragment.handleLambda2(fragment, day)
    }
}
