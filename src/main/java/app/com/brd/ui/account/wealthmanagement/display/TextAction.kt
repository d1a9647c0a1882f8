/*
 * A string callback that forwards each text it receives to the fragment's onTextAction.
 */
package app.com.brd.ui.account.wealthmanagement.display

class TextAction(private val fragment: WealthManagementDisplayFragment) : (String) -> Unit {
  override fun invoke(text: String) {
    fragment.onTextAction(text)
  }

}
