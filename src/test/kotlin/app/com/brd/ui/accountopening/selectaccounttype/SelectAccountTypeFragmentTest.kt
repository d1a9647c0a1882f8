/*
 * Checks the account-type step's continue action without navigating or building any fragment. The
 * graph is read with readGraph, and the action id comes from the generated Directions. The test
 * follows that action's destinationId and compares the destination's fragment class with the
 * verifying-device fragment.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import app.com.brd.testing.readGraph
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.smartaccount.accountinfo.verifyingdevice.SAVerifyingDeviceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The account-type step's continue (its Directions) leads to the verifying-device step of the smart account graph. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTypeFragmentTest {

    /**
     * Koin is global and Robolectric builds a new App for every test in one process, so each test
     * stops it.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun continueLeadsToTheVerifyingDeviceStep() {
        val graph = readGraph(R.xml.smart_account_navigation)
        // The action's name mentions a fetch-number step, but the test only checks the class its
        // destination names.
        val action = SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToSaFetchNumberFragment().actionId
        // The !! operators make a missing destination or action fail with a null pointer instead
        // of a wrong comparison.
        val step = graph.findNode(graph.findNode(R.id.selectAccountTypeFragment)!!.getAction(action)!!.destinationId)
            as FragmentNavigator.Destination
        assertEquals(SAVerifyingDeviceFragment::class.java.name, step.className)
    }
}
