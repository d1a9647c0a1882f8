package com.veldarex.payanyone.presentation.datepicker

/** Forwards an Int argument to the matching lambda body of [DatePickerFragment]. */
class DatePickerFragmentExternalSyntheticLambda4(val `f$0`: DatePickerFragment) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        return DatePickerFragment.`$r8$lambda$36apNXu4GbUfLzVz3g4tGlGrhL0`(this.`f$0`, t as Int)
    }
}
