/*
 * Adapts fragment.handleThird into an (Int) -> Unit callback for positions.
 */
package app.com.brd.ui.components.datepicker

class CifDatePickerFragmentLambda2(val fragment: CifDatePickerFragment) : Function1<Int, Unit> {
  override fun invoke(position: Int) = fragment.handleThird(position)
}
