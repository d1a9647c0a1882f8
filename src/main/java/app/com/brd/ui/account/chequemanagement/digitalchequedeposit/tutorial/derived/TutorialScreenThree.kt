/*
 * Third tutorial page: it shares the scanning hint string with the second and fourth pages, and
 * its forward action opens the fourth page.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base.TutorialFragment
import app.com.brd.utils.extensions.getDrawable

class TutorialScreenThree : TutorialFragment() {
    /**
     * Rebuilt on each read; !! throws if the drawable is null.
     */
    override val tutorialModel: TutorialModel
        get() = TutorialModel(
            image = getDrawable(R.drawable.ic_digitalcheque_viewpager_2)!!,
            title = getString(R.string.cheque_tutorial_title2),
            nextIcon = TutorialScreenThreeDirections.actionTutorialScreenThreeToTutorialScreenFour(),
            hint = getString(R.string.while_scanning_cheque),
        )
}
