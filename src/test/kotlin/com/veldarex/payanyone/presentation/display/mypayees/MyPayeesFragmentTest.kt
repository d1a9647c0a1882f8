package com.veldarex.payanyone.presentation.display.mypayees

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
 * Pay Anyone as the app reaches it (the bottom menu's and the dashboard's entry navigate to its graph): the graph starts
 * at "My payees", the screen the fragment navigator builds.
 */
@RunWith(RobolectricTestRunner::class)
class MyPayeesFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun payAnyoneGraphStartsAtMyPayees() {
        val main = readGraph(R.xml.main_activity_navigation)
        val payAnyone = main.findNode(R.id.pay_anyone_nav_graph) as NavGraph
        val start = payAnyone.findNode(payAnyone.startDestinationId) as FragmentNavigator.Destination
        assertEquals(MyPayeesFragment::class.java.name, start.className)
    }
}
