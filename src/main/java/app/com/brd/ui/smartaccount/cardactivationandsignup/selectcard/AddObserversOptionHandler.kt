/*
 * Handles a chosen option index: marks it in the chooser and scrolls the card list to the selected
 * card.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import app.com.brd.ui.smartaccount.components.SingleButtonOptionChooserComponent

internal class AddObserversOptionHandler (
    private val fragment: SASelectDebitCardFragment,
    private val  singleButtonOptionChooserComponent: SingleButtonOptionChooserComponent
) {

  fun handle(it: Int){

      // Posted, so the scroll runs after setSelectedOption and reads the selected index only then.
      fragment.binding.root.post {
          scrollToSelectedCard(fragment)
      }
      singleButtonOptionChooserComponent.setSelectedOption(it)
  }

    companion object {
        private fun scrollToSelectedCard(fragment: SASelectDebitCardFragment) {
            fragment.binding.rvAtmCards.scrollToPosition(fragment.viewModel.selectedCardIndex())
        }
    }
}
