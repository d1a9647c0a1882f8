package com.veldarex.payanyone.presentation.datepicker

/** Forwards an Int argument to the matching lambda body of [DatePickerFragment]. */
class DatePickerFragmentExternalSyntheticLambda7(val `f$0`: DatePickerFragment) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        return DatePickerFragment.`$r8$lambda$oZyP5WI1W30LhQz0vgq8j9xxo34`(this.`f$0`, t as Int)
    }
}
