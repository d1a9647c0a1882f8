/*
 * Final tutorial page: its forward action leaves the tutorial for the cheque submission screen.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived

import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base.TutorialFragment
import app.com.brd.utils.extensions.getDrawable

class TutorialScreenFour : TutorialFragment() {
    /**
     * Rebuilt on each read; the unnamed false fills the model's third parameter by position, and
     * !! throws if the drawable is null.
     */
    override val tutorialModel: TutorialModel
        get() = TutorialModel(
            image = getDrawable(R.drawable.ic_digitalcheque_viewpager_6)!!,
            title = getString(R.string.cheque_tutorial_title6),
            false,
            nextIcon = TutorialScreenFourDirections.actionTutorialScreenFourToSubmitChequeFragment(),
            hint = getString(R.string.while_scanning_cheque),
        )
}
