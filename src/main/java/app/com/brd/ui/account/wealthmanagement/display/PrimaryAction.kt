/*
 * A no-argument callback that forwards each invocation to the fragment's onPrimaryAction.
 */
package app.com.brd.ui.account.wealthmanagement.display

class PrimaryAction(private val fragment: WealthManagementDisplayFragment) : ()-> Unit {
  override fun invoke() {
    fragment.onPrimaryAction()
  }

}
