/*
 * Adapts fragment.toggleSelection to a two-argument function of the expanded flag and the
 * position, returning its Boolean unchanged.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import kotlin.jvm.functions.Function2

class SAManualBranchSelectionToggleLambda(private val fragment: SAManualBranchSelectionFragment) : Function2<Boolean, Int, Boolean> {
    override fun invoke(isExpanded: Boolean, position: Int): Boolean = fragment.toggleSelection(isExpanded, position)
}
