package com.veldarex.payanyone.presentation.datepicker

/** Forwards an Int argument to the matching lambda body of [DatePickerFragment]. */
class DatePickerFragmentExternalSyntheticLambda8(val `f$0`: DatePickerFragment) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        return DatePickerFragment.`$r8$lambda$5W90qsSex97hnwsT7rG38gOZ9ko`(this.`f$0`, t as Int)
    }
}
