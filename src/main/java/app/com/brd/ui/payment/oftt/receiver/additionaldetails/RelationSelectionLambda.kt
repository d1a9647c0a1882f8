/*
 * Saves the picked relation position in the view model and shows groupSelectRelation only while
 * selected is false.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import com.veldarex.shared.extensions.visibility

class RelationSelectionLambda(private val details: RemittancesAdditionalDetails) : Function2<Boolean, Int, Unit> {
    override fun invoke(selected: Boolean, position: Int) {
        // Saved first, so the next list emission can set this position again.
        details.viewModel.selectedRelationItemPosition.value = position
        val groupSelectRelation = details.binding.groupSelectRelation
        groupSelectRelation.visibility(!selected)
    }
}
