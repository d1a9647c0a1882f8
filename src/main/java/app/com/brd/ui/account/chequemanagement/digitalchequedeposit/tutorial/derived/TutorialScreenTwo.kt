/*
 * Second tutorial page: it shows its own image and title with the shared scanning hint, and its
 * forward action opens the third page.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base.TutorialFragment
import app.com.brd.utils.extensions.getDrawable

class TutorialScreenTwo : TutorialFragment() {
    /**
     * Rebuilt on each read; !! throws if the drawable is null.
     */
    override val tutorialModel: TutorialModel
        get() = TutorialModel(
            image = getDrawable(R.drawable.ic_digitalcheque_viewpager_5)!!,
            title = getString(R.string.cheque_tutorial_title5),
            nextIcon = TutorialScreenTwoDirections.actionTutorialScreenTwoToTutorialScreenThree(),
            hint = getString(R.string.while_scanning_cheque),
        )
}
