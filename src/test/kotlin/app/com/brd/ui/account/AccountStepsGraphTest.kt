/*
 * Checks four navigation actions, each read from a graph XML, against the fragment class it should
 * open. Each listed step's action is followed to its destination, and the list of destination
 * class names reached is compared, in order, with the expected classes.
 */
package app.com.brd.ui.account

import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.testing.readGraph
import app.com.brd.ui.account.cardmanagement.requestcreditcard.review.ReviewCreditCardRequestFragment
import app.com.brd.ui.account.certificates.accountbalance.AccountBalanceFragment
import app.com.brd.ui.payment.transferwiztosource.review.ReviewWizToSourceFragment
import app.com.brd.ui.payment.transferwiztosource.selection.AccountsSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Account steps that had no screen: the previous step's action (the one its Directions give) now reaches one: the
 * credit-card request's review, the account balance certificate, the Wiz card's transfer to a source account and its review.
 */
@RunWith(RobolectricTestRunner::class)
class AccountStepsGraphTest {

    /**
     * Koin is global to the test process, so it is stopped after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachStepIsReachedByThePreviousStepsAction() {
        // Each entry pairs a graph resource, the step's node, and that step's action with the
        // fragment class the action should open.
        val steps = listOf(
            Triple(R.xml.features_account_credit_card_request_graph, R.id.selectCityFragment, R.id.action_selectCityFragment_to_reviewCreditCardRequestFragment) to ReviewCreditCardRequestFragment::class,
            Triple(R.xml.account_certificates_graph, R.id.certificateFragment, R.id.action_certificateFragment_to_accountBalanceFragment) to AccountBalanceFragment::class,
            Triple(R.xml.account_card_management_graph, R.id.manageWIZCardFragment, R.id.action_manageWIZCardFragment_to_accountsSelectionFragment) to AccountsSelectionFragment::class,
            Triple(R.xml.account_card_management_graph, R.id.accountsSelectionFragment, R.id.action_accountsSelectionFragment_to_reviewWizToSourceFragment) to ReviewWizToSourceFragment::class
        )
        // The cast fails with ClassCastException if the destination is not a fragment destination.
        val reached = steps.map { (step, _) ->
            val graph = readGraph(step.first)
            // A missing node or action fails here with NullPointerException rather than at the
            // assertion.
            val action = graph.findNode(step.second)!!.getAction(step.third)!!
            (graph.findNode(action.destinationId) as FragmentNavigator.Destination).className
        }
        // Comparing whole lists reports every step's class at once when any differs; order must
        // match.
        assertEquals(steps.map { it.second.java.name }, reached)
    }
}
