package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.testing.readGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The credit-card request: the city step's action (its Directions) reaches the review screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewCreditCardRequestGraphTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun cityStepLeadsToTheReview() {
        val graph = readGraph(R.xml.features_account_credit_card_request_graph)
        val review = graph.findNode(graph.findNode(R.id.selectCityFragment)!!
            .getAction(R.id.action_selectCityFragment_to_reviewCreditCardRequestFragment)!!.destinationId)
            as FragmentNavigator.Destination
        assertEquals(ReviewCreditCardRequestFragment::class.java.name, review.className)
    }
}
