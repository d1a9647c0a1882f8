package com.veldarex.payanyone.presentation.datepicker

/** Forwards an Int argument to the matching lambda body of [DatePickerFragment]. */
class DatePickerFragmentExternalSyntheticLambda9(val `f$0`: DatePickerFragment) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        return DatePickerFragment.`$r8$lambda$t4_qPP6IDHdeb9uOHpablMHPTBM`(this.`f$0`, t as Int)
    }
}
