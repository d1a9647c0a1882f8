/*
 * First tutorial page: it marks itself as the entry with isEntry = true, leaves the title empty,
 * and its forward action opens the second page.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base.TutorialFragment
import app.com.brd.utils.extensions.getDrawable

class TutorialScreenOne : TutorialFragment() {
    /**
     * Rebuilt on each read; !! throws if the drawable is null.
     */
    override val tutorialModel: TutorialModel
        get() = TutorialModel(
            image = getDrawable(R.drawable.tutorial_image_one)!!,
            title = "",
            nextIcon = TutorialScreenOneDirections.actionTutorialScreenOneToTutorialScreenTwo(),
            hint = getString(R.string.let_s_scan_your_cheque),
            isEntry = true
        )
}
