/*
 * Adapts fragment.handleFirst into an (Int) -> Unit callback for positions.
 */
package app.com.brd.ui.components.datepicker

class CifDatePickerFragmentLambda0(val fragment: CifDatePickerFragment) : Function1<Int, Unit> {
  override fun invoke(position: Int) = fragment.handleFirst(position)
}
