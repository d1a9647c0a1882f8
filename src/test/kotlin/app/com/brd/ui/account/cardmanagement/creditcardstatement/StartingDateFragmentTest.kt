package app.com.brd.ui.account.cardmanagement.creditcardstatement

import app.com.brd.testing.readGraph
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The credit card statement as the app reaches it: the managed card's statement action opens the starting-date step,
 * whose navigate event (its Directions) leads to the e-mail step.
 */
@RunWith(RobolectricTestRunner::class)
class StartingDateFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun startingDateStepLeadsToTheEmailStep() {
        val main = readGraph(R.xml.main_activity_navigation)
        val cards = main.findNode(R.id.account_card_management_graph) as NavGraph
        val date = cards.findNode(cards.findNode(R.id.manageCardFragment)!!
            .getAction(R.id.action_manageCardFragment_to_startingDateFragment)!!.destinationId)!!
        val email = cards.findNode(date.getAction(R.id.action_startingDateFragment_to_emailFragment)!!.destinationId)
            as FragmentNavigator.Destination
        assertEquals(EmailFragment::class.java.name, email.className)
    }
}
