/*
 * Maps each view-state event from SingleAccountDelinkViewModel onto the fragment's binding,
 * choosing which cards show, which heading is set and which views animate in. The empty state
 * hides everything, the no-alias state offers the add component, and the alias-exists states show
 * the amount card and its shadow plus delink, relink or both. Views are made visible before
 * buildIn animates them. The collector keeps no state, so the screen reflects the latest event
 * plus whatever a branch leaves untouched.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import app.com.brd.R
import app.com.brd.utils.goneViews
import app.com.brd.utils.visibleViews
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.heading
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateEventCollector<T>(private val fragment: SingleAccountDelinkFragment) : FlowCollector<SingleAccountDelinkViewModel.ViewStateEvents> {
    override suspend fun emit(events: SingleAccountDelinkViewModel.ViewStateEvents) {
        when (events) {
            // Hides the cards and the add component without animation, leaving a blank body until
            // a later event arrives.
            SingleAccountDelinkViewModel.ViewStateEvents.EmptyState -> {
                with(fragment.binding) {
                    goneViews(cvAmount, cvAmountCardShadow, cvDelink, cvRelink, compAdd.root)
                }
            }
            SingleAccountDelinkViewModel.ViewStateEvents.NoAliasFound -> {
                with(fragment.binding) {
                    // Sets both a title and a subtitle, then animates the heading and subheading
                    // together.
                    fragment.showTitleAndSubtitle(fragment.getString(R.string.raast_management), fragment.getString(R.string.register_your_alias))
                    fragment.buildIn(
                        AnimModel(fragment.heading, ComponentAnimation.HEADING),
                        AnimModel(fragment.subHeading, ComponentAnimation.HEADING)
                    )
                    // The alias cards are hidden before compAdd is revealed, so only the add card
                    // animates in.
                    goneViews(cvAmount, cvAmountCardShadow, cvDelink, cvRelink)
                    compAdd.root.visible()
                    fragment.buildIn(
                        AnimModel(fragment.binding.compAdd.root, ComponentAnimation.CARD)
                    )
                }
            }
            // An alias on more than one account shows both the delink and relink cards, each
            // animated as a card.
            SingleAccountDelinkViewModel.ViewStateEvents.AliasExistsMultipleAccounts -> {
                with(fragment.binding) {
                    // Only the title is passed here, unlike the no-alias branch, and only the
                    // heading is animated.
                    fragment.showTitleAndSubtitle(fragment.getString(R.string.raast_management))
                    fragment.buildIn(
                        AnimModel(fragment.heading, ComponentAnimation.HEADING)
                    )
                }
                with(fragment.binding) {
                    visibleViews(cvAmount, cvAmountCardShadow, cvDelink, cvRelink)
                    fragment.buildIn(
                        AnimModel(cvAmount, ComponentAnimation.CARD),
                        AnimModel(cvAmountCardShadow, ComponentAnimation.CARD),
                        AnimModel(cvDelink, ComponentAnimation.CARD),
                        AnimModel(cvRelink, ComponentAnimation.CARD)
                    )
                }
            }
            // This branch and the returning-user branch differ only in which of cvDelink and
            // cvRelink is hidden.
            SingleAccountDelinkViewModel.ViewStateEvents.AliasExistsSingleAccount -> {
                with(fragment) {
                    setTitle(getString(R.string.raast_management))
                    buildIn(
                        AnimModel(heading, ComponentAnimation.HEADING)
                    )
                }
                with(fragment.binding) {
                    // cvRelink is hidden explicitly because an earlier multiple-accounts event may
                    // have left it visible.
                    goneViews(cvRelink)
                    visibleViews(cvAmount, cvAmountCardShadow, cvDelink)
                    fragment.buildIn(
                        AnimModel(cvAmount, ComponentAnimation.CARD),
                        AnimModel(cvAmountCardShadow, ComponentAnimation.CARD),
                        AnimModel(cvDelink, ComponentAnimation.CARD)
                    )
                }
            }
            SingleAccountDelinkViewModel.ViewStateEvents.AliasExistsSingleAccountButReturningUser -> {
                with(fragment) {
                    setTitle(getString(R.string.raast_management))
                    buildIn(
                        AnimModel(heading, ComponentAnimation.HEADING)
                    )
                }

                with(fragment.binding) {
                    // cvDelink is hidden because a previous state could have shown it.
                    // compAdd.root is not touched here, so it keeps whatever visibility an earlier
                    // event gave it.
                    goneViews(cvDelink)
                    visibleViews(cvAmount, cvAmountCardShadow, cvRelink)
                    fragment.buildIn(
                        AnimModel(cvAmount, ComponentAnimation.CARD),
                        AnimModel(cvAmountCardShadow, ComponentAnimation.CARD),
                        AnimModel(cvRelink, ComponentAnimation.CARD)
                    )
                }
            }
        }
    }
}
